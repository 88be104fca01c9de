/*
 * Gson target for settlement.json; reward_coin arrives as text, and the template or the coin stays
 * null when the response lacks it.
 */
package com.kuaishou.nebula.main.data;

public class Settlement {
    public Template settlement_template;

    public Template getSettlement_template() {
        return settlement_template;
    }

    public static class Template {
        public String reward_coin;

        public String getReward_coin() {
            return reward_coin;
        }
    }
}
