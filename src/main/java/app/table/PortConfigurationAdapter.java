/*
 * Adapts a configuration map into port painting, hit testing and intersection testing. The
 * constructor builds one delegate from the map, layered over a shared empty default, and records
 * which capabilities the map provides. Each call wraps the delegate in a fresh target set up for
 * the given port and forwards to it. A call for a missing capability throws IllegalStateException.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigurationAdapter implements PortPainter, PortContainsTest, PortIntersectionTest
{

    /**
     * The first key names the configuration applied to the delegate; the second stores the port on
     * each per-call wrapper.
     */
    private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Built once and shared by every instance as the base the delegate is layered on; it has zero
     * size, no colors and no labels.
     */
    private static final PickTarget DEFAULT_PAINTER = createDefaultPainter();


    private final PickTarget delegate;
    private final boolean containsTestEnabled;
    private final boolean intersectionTestEnabled;
    private final boolean painterEnabled;
    private boolean highlighted;

    /**
     * Class objects are loaded by name on first use and cached here for later constructions.
     */
    static Class containsTestClass;
    static Class intersectionTestClass;
    static Class painterClass;
    static Class highlightClass;

    public PortConfigurationAdapter( final Map techConfig )
    {
        this.delegate = createTarget( techConfig );

        // Each flag is fixed here: it is true only when the map's entry under the class key is an
        // instance of that class.
        containsTestEnabled = hasKey( containsTestClass == null ? ( containsTestClass = loadClass( "b.a.fg" ) ) : containsTestClass, techConfig );
        intersectionTestEnabled = hasKey( intersectionTestClass == null ? ( intersectionTestClass = loadClass( "b.a.b_" ) ) : intersectionTestClass, techConfig );
        painterEnabled = hasKey( painterClass == null ? ( painterClass = loadClass( "b.a.lH" ) ) : painterClass, techConfig );
    }


    public boolean getHighlighted()
    {
        return highlighted;
    }

    public void setHighlighted( boolean highlighted )
    {
        this.highlighted = highlighted;
    }


    public boolean contains( final Port port, final double x, final double y )
    {
        if ( containsTestEnabled )
        {
            return targetFor( port ).contains( x, y );
        }
        else
        {
            throw new IllegalStateException( "No ContainsTest implementation" );
        }
    }

    public void paint( final Port port, final Graphics2D gfx )
    {
        if ( painterEnabled )
        {
            final PickTarget target = targetFor( port );
            // Replaces the selection set in configure with one that also requires
            // Port.isHighlighted for this graphics context.
            target.setSelected( getHighlighted() && Port.isHighlighted( port, gfx ) );
            target.paint( gfx );
        }
        else
        {
            throw new IllegalStateException( "No Painter implementation." );
        }
    }

    public boolean intersects( final Port port, final double x1, final double y1, final double x2, final double y2, final Point2D outPoint )
    {
        if ( intersectionTestEnabled )
        {
            return targetFor( port ).findIntersection( x1, y1, x2, y2, outPoint );
        }
        else
        {
            throw new IllegalStateException( "No IntersectionTest implementation." );
        }
    }


    public Color getFillColor()
    {
        return delegate.getFillColor();
    }

    public void setOutlineColor( final Color color )
    {
        delegate.setFillColor( color );
    }

    public Color getLineColor()
    {
        return delegate.getLineColor();
    }

    public void setLineColor( final Color color )
    {
        delegate.setLineColor( color );
    }

    /**
     * The text color is stored as the delegate's secondary color.
     */
    public Color getTextColor()
    {
        return delegate.getSecondaryColor();
    }

    public void setTextColor( final Color color )
    {
        delegate.setSecondaryColor( color );
    }

    public LineStyle getStyle()
    {
        return delegate.getLineStyle();
    }

    public void setStyle( final LineStyle style )
    {
        delegate.setLineStyle( style );
    }


    protected PickTarget configure( final PickTarget target, final Port port )
    {
        // Port-specific settings (the port property, frame and selection) go on a new wrapper made
        // for this call, not on the delegate itself. Selection is on only when highlighting is
        // enabled and the port is selected.
        final ConfigurablePickTarget configured = new ConfigurablePickTarget( target );
        configured.setProperty( PORT_KEY, port );
        configured.setFrame( Port.getBounds( port ) );
        configured.setSelected( getHighlighted() && port.isSelected() );
        return configured;
    }

    private PickTarget targetFor( final Port port )
    {
        return configure( delegate, port );
    }


    private static PickTarget createDefaultPainter()
    {
        final ConfigurablePickTarget painter = new ConfigurablePickTarget();
        painter.setSize( 0, 0 );
        painter.setFillColor( null );
        painter.setLineColor( null );
        painter.setSecondaryColor( null );
        // Removes the first label repeatedly until none remain, so removals never shift a pending
        // index.
        while ( painter.labelCount() > 0 )
        {
            painter.removeLabel( painter.getLabel( 0 ) );
        }
        return painter;
    }

    private static PickTarget createTarget( final Map techConfig )
    {
        // When the map lacks a matching entry under the highlight class, a
        // FallbackConfigurationEntry is added, which changes the caller's map before the
        // configuration is applied.
        if ( !hasKey( highlightClass == null ? ( highlightClass = loadClass( "b.a.h6" ) ) : highlightClass, techConfig ) )
        {
            techConfig.put( highlightClass == null ? ( highlightClass = loadClass( "b.a.h6" ) ) : highlightClass, new FallbackConfigurationEntry() );
        }
        final ConfigurablePickTarget temp = new ConfigurablePickTarget( DEFAULT_PAINTER );
        ConfigurationRegistry.apply( temp, TEMPORARY_KEY, techConfig );
        return temp;
    }

    private static boolean hasKey( final Class type, final Map techConfig )
    {
        // Returns false when the map has no entry for the key, since isInstance is false for null,
        // or when the entry is of another type.
        return type.isInstance( techConfig.get( type ) );
    }


    static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            // A missing class surfaces as a NoClassDefFoundError carrying the original message, so
            // callers handle no checked exception.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
