/*
 * An immutable directed link between two render requests, tagged with one of three kind bytes. The
 * getters return exactly what the constructor received, with no checks on kind or null ends.
 */
package chart.layout;

class Link
{
	final static byte TYPE_FIRST = (byte) 0;
	final static byte TYPE_SECOND = (byte) 1;
	final static byte TYPE_LAST = (byte) 2;

	private final byte kind;
	private final app.reflect.RenderRequest from;
	private final app.reflect.RenderRequest to;

	public Link(byte kind, app.reflect.RenderRequest from, app.reflect.RenderRequest to)
	{
		this.kind = kind;
		this.from = from;
		this.to = to;
	}

	public byte getKind()
	{
		return kind;
	}

	public app.reflect.RenderRequest getFrom()
	{
		return from;
	}

	public app.reflect.RenderRequest getTo()
	{
		return to;
	}
}
