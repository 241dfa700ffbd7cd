// Stand-in for the UC game SDK (outside code, not served by any registry): see README. The
// billing stand-in never pays, so no order is ever filled in.
package cn.uc.gamesdk.info;

public class OrderInfo {
    public String getOrderId() {
        return null;
    }

    public float getOrderAmount() {
        return 0;
    }

    public int getPayWay() {
        return 0;
    }

    public String getPayWayName() {
        return null;
    }
}
