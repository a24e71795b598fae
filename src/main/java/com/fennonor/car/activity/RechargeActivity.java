/*
 * Reuses the deposit screen unchanged and only reports itself as step 3.
 */
package com.fennonor.car.activity;

/**
 * 注册流程第3步：充值。与押金页面相同，只是步骤不同（支付本身不在此实现）。
 */
public class RechargeActivity extends PayDepositActivity {

    @Override
    protected int step() {
        return 3;
    }
}
