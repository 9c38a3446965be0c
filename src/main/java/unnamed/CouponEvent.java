package unnamed;

/**
 * Event posted on the bus tag "refresh". type names what changed ("userinfo", "login_complete",
 * "pay_vip_success", "coupon_get", ...); index carries the tab for "HOME_INDEX"; data is an
 * optional payload, such as the coupon of "coupon_get".
 */
public class CouponEvent {
    public String type;
    public int index;
    private Object data;

    public CouponEvent(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
