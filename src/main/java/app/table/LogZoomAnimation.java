package app.table;

/**
 * <p>
 * Title: LogZoomAnimation
 * </p>
 * <p>
 * Description: An animation which interpolates the zoom on a base 2
 * logarithmic scale (that is, the zoom is doubling every constant increase in
 * the time)
 * </p>
 */
final class LogZoomAnimation extends Animation
{
    public LogZoomAnimation(CanvasView zoomView, double zoom,
            ItemListener change, long time, InteractionTool followUp)
    {
        super(change, time);
        this.zoomView=zoomView;
        targetZoom=zoom;
        this.followUp=followUp;
        targetLog=Math.log(targetZoom)/LOG_2;
        currentZoom=zoomView.getZoom();
    }

    public void update()
    {
        currentZoom=zoomView.getZoom();
        // Zoom is interpolated on a base 2 log scale, so zoom values must be positive.
        startLog=Math.log(currentZoom)/LOG_2;
        super.update();
    }

    public void setProgress(double fraction)
    {
        // Example: start zoom 1 and target 4 give logs 0 and 2, so fraction 0.5 sets 2^1 = 2.
        if(fraction<1.0)
            zoomView.setZoom(Math.pow(2.0, fraction*targetLog+(1-fraction)*startLog));
        // The end sets the target exactly, free of pow rounding. Fractions above 1 leave the zoom
        // unchanged.
        if(fraction==1.0)
            zoomView.setZoom(targetZoom);
        if(null!=followUp)
            followUp.refresh();
    }

    /**
     * Restores the zoom read at the last update, or at construction.
     */
    void apply()
    {
        zoomView.setZoom(currentZoom);
    }

    private double startLog;

    private final double targetLog;

    private final double targetZoom;

    private final InteractionTool followUp;

    private final CanvasView zoomView;

    private double currentZoom;

    private static final double LOG_2=Math.log(2);

}
