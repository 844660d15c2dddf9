/*
 * Stand-in for the YAD analytics SDK's payment record.
 */
package com.elvano.yad.model;

public class Pay {
    private final String orderId;
    private final float amount;
    public int way;
    public String currency;
    public int type;
    public float discount;
    public String item_id;

    public Pay(String orderId, float amount) {
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "Pay{order=" + orderId + ", amount=" + amount + ", way=" + way + ", currency=" + currency
                + ", type=" + type + ", discount=" + discount + ", item=" + item_id + "}";
    }
}
