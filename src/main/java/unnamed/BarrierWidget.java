package unnamed;

/**
 * A barrier: it lies on one side (its type) of the widgets it refers to, at a margin.
 */
public class BarrierWidget extends HelperWidget {
    private int barrierType;
    private int margin;

    public void setBarrierType(int barrierType) {
        this.barrierType = barrierType;
    }

    public int getBarrierType() {
        return barrierType;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return margin;
    }
}
