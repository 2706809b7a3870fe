package app.table;

import java.awt.geom.GeneralPath;

/**
 * <p>
 * Title: CurvedPathAnimation
 * </p>
 * <p>
 * Description: A path animation which moves the bends of a curve from one
 * temporary curve to another
 * </p>
 */
final class CurvedPathAnimation extends PathAnimation
{
    /**
     * Both lines are duplicated, so swapping their end styles never changes the originals. Going
     * backwards reverses the path points. The position writes into a handle that becomes the
     * middle handle, so moving along the path drags that handle.
     */
    CurvedPathAnimation(Curve curve, Curve firstLine,
            Curve secondLine, final boolean forward,
            ItemListener change, long time, final InteractionTool tool)
    {
        super(null, !forward, new HandlePoint(null), Rendering.SCRATCH_POINT, change,
                time);
        this.source=curve;
        this.inCurve=firstLine.duplicate();
        this.outCurve=secondLine.duplicate();
        this.tool=tool;
        workspace=new Workspace();
        this.forward=forward;
        this.firstIndex=this.forward ? 0 : 1;
        this.secondIndex=this.forward ? 1 : 0;
        this.handles=new DebugFlags[3];
        for(int c=0; c<handles.length; c++)
        {
            handles[c]=workspace.createHandle(workspace.newHandleData());
            handles[c].setSize(1.0, 1.0);
            if(DebugFlags.enabled)
                return;
            if(DebugFlags.enabled)
                break;
        }
        ((HandlePoint)position).setHandle(handles[2]);
        // The first curve runs from its end handle to the middle handle, and the second from the
        // middle handle to the other end.
        curves=new Curve[2];
        curves[firstIndex]=workspace.createCurve(workspace.connect(
                handles[firstIndex].getEditor(), handles[2].getEditor()));
        curves[secondIndex]=workspace.createCurve(workspace.connect(handles[2].getEditor(),
                handles[secondIndex].getEditor()));
    }

    protected GeneralPath getPath()
    {
        // When the path is needed, get rid of the end styles
        if(source.getStartStyle()==EndStyle.NONE&&source.getEndStyle()==EndStyle.NONE)
            return path=source.getPath();
        // End styles are cleared only while the path is fetched and are restored afterwards, so
        // the path is taken without them and the source keeps its styles.
        final EndStyle startStyle=source.getStartStyle();
        final EndStyle endStyle=source.getEndStyle();
        source.setStartStyle(EndStyle.NONE);
        source.setEndStyle(EndStyle.NONE);
        final GeneralPath retvalue=source.getPath();
        path=retvalue;
        source.setStartStyle(startStyle);
        source.setEndStyle(endStyle);
        return retvalue;
    }

    public void update()
    {
        GeneralPath currentPath=getPath();
        // On an empty path nothing is hidden or built, and points keeps its previous value.
        if(currentPath.getCurrentPoint()==null)
            return;

        // Remember the flag of the source and clear it during the animation
        wasVisible=source.isVisible();
        // The saved visibility is restored in reset.
        if(wasVisible)
            source.setVisible(false);

        // Swap the end styles of the lines when going backwards
        if(!forward)
        {
            final EndStyle inStartStyle=inCurve.getStartStyle();
            inCurve.setStartStyle(inCurve.getEndStyle());
            inCurve.setEndStyle(inStartStyle);
            final EndStyle outStartStyle=outCurve.getStartStyle();
            outCurve.setStartStyle(outCurve.getEndStyle());
            outCurve.setEndStyle(outStartStyle);
        }

        // Copy the style of the secondary lines to the curves
        copyState(inCurve, curves[firstIndex]);
        copyState(outCurve, curves[secondIndex]);

        // Create the path
        super.update();
        // Place the end handles at the ends of the path
        handles[firstIndex].setCenter(points[0].getX(),
                points[0].getY());
        handles[secondIndex].setCenter(points[points.length-1].getX(),
                points[points.length-1].getY());
        // The intermediate handle starts at the first end
        handles[2].setCenter(handles[firstIndex].getCenterX(),
                handles[firstIndex].getCenterY());

        // Interior points become bends of the second curve in path order. It starts out tracing
        // the whole path, while the first curve spans two handles at the same spot.
        copy:
        {
            // Copy the intermediate points as bends of the second curve
            for(int c=1; c<points.length-1; c++)
            {
                curves[secondIndex].addBend(points[c].getX(),
                        points[c].getY());
                if(DebugFlags.enabled)
                    break copy;
            }
            // Counts the bends already handed to the first curve.
            lastSegment=0;

            // Added to the workspace here and removed again in reset.
            savedGraph=source.getEditor();
            savedGraph.addTo(workspace);
        }

        if(null!=tool)
            tool.attach(workspace);
    }

    public void setProgress(double fraction)
    {
        if(points==null)
            return;
        super.setProgress(fraction);
        if(fraction<1.0)
        {
            // Transfer bends from the second curve to the first one
            do
            {
                // One bend moves per vertex passed: segment index k means points 1..k are behind
                // the middle handle. The index never exceeds the number of bends placed in update,
                // so the second curve always has one to give. Below 1 this loop only exits through
                // this return.
                if(lastSegment>=segmentIndex)
                    return;
                final Bend bend=
                        curves[secondIndex].removeBend(curves[secondIndex]
                                .getBend(0));
                curves[firstIndex].insertBend(bend, curves[firstIndex].getLastBend(),
                        SelectionEditor.AFTER);
                lastSegment++;
            }
            while(!DebugFlags.enabled);
        }
        // put them all from the one curve to the other
        while(curves[secondIndex].getBendCount()>0)
        {
            // At the end every remaining bend moves over, so the first curve follows the whole
            // path.
            final Bend bend=
                    curves[secondIndex].removeBend(curves[secondIndex]
                            .getBend(0));
            curves[firstIndex].insertBend(bend, curves[firstIndex].getLastBend(),
                    SelectionEditor.AFTER);
            if(DebugFlags.enabled)
                break;
        }

    }

    public void reset()
    {
        if(points==null)
        {
            super.reset();
            return;
        }
        // Undoes update: restores visibility, detaches the tool, removes the saved graph and
        // disposes the temporary curves.
        source.setVisible(wasVisible);
        if(null!=tool)
            tool.detach(workspace);

        savedGraph.removeFrom(workspace);
        savedGraph=null;
        // Dispose the temporary curves
        for(int c=0; c<curves.length; c++)
        {
            curves[c].dispose();
            if(DebugFlags.enabled)
                return;
            if(DebugFlags.enabled)
                break;
        }
        // super.reset clears points last, so a repeated reset takes the early branch and restores
        // nothing twice.
        super.reset();
    }

    private int lastSegment;

    private SelectionEditor savedGraph;

    /**
     * Copies color, stroke, end styles, visibility and line type, but no bends.
     */
    private static void copyState(final Curve src, final Curve destination)
    {
        destination.setColor(src.getColor());
        destination.setStroke(src.getStroke());
        destination.setStartStyle(src.getStartStyle());
        destination.setEndStyle(src.getEndStyle());
        destination.setVisible(src.isVisible());
        destination.setLineType(src.getLineType());
    }

    /**
     * Holds the temporary handles and curves
     */
    private final Workspace workspace;

    private final boolean forward;

    /**
     * Copy of the first line
     */
    private final Curve inCurve;

    private final Curve outCurve;

    /**
     * The temporary curves; the bends move from one to the other
     */
    private Curve curves[];

    /**
     * Indices of the first and second curve, set up depending on the direction
     */
    private final int firstIndex;

    private final int secondIndex;

    /**
     * The handles at both ends and in the middle of the curves
     */
    private final DebugFlags[] handles;

    private static final int HANDLE_COUNT=2;

    private boolean wasVisible;

    private final Curve source;

    private final InteractionTool tool;
}
