/*
 * Configures a lazily created BarrierWidget from a stored direction and margin. applyConstraints
 * turns the direction into an integer code and pushes both values into the widget, so
 * setBarrierType must have been called before it runs.
 */
package unnamed;

public class BarrierHelper extends ConstraintHelperBase {

    private BarrierWidget helperWidget;
    private State.Direction barrierType;

    public BarrierHelper(State state) {
        super(state, State.Helper.BARRIER);
    }

    private int margin;

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public HelperWidget createWidget() {
        if (helperWidget == null)
            helperWidget = new BarrierWidget();
        return helperWidget;
    }

    public void setBarrierType(State.Direction barrierType) {
        this.barrierType = barrierType;
    }

    @Override
    public void applyConstraints() {
        createWidget();
        // LEFT and START share code 0, RIGHT and END share 1, TOP is 2 and BOTTOM is 3; any other
        // direction keeps 0.
        int type = 0;
        switch (barrierType) {
            case LEFT:
            case START:
                type = 0;
                break;
            case TOP:
                type = 2;
                break;

            case RIGHT:
            case END:
                type = 1;
                break;
            case BOTTOM:
                type = 3;
                break;
        }
        helperWidget.setBarrierType(type);
        helperWidget.setMargin(margin);
    }

    public void setMarginFromObject(Object margin) {
        // Accepts any dimension object and converts it through DimensionParser before storing it.
        setMargin(DimensionParser.parse(margin));
    }
}
