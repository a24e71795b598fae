/*
 * Shows one payment step of the sign-up flow: a toolbar title, an optional step indicator and a
 * text summary of which flow stages are done. The step number comes from step(), which subclasses
 * override, so one screen serves both the deposit step (2) and the recharge step (3); the title is
 * chosen from that same number.
 */
package com.fennonor.car.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.fennonor.car.R;
import com.fennonor.car.model.MyFlow;
import com.fennonor.car.widgets.StepView;

/**
 * 注册流程第2步：缴纳押金。显示流程进度（支付本身不在此实现）。
 */
public class PayDepositActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_step);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.toolbar_title)).setText(step() == 2 ? "缴纳押金" : "充值");
        StepView stepView = findViewById(R.id.stepView);
        // 注册流程中（ENTEN_MODEL 为1）显示三步中的当前一步
        if (getIntent().getIntExtra("ENTEN_MODEL", 0) == 1) {
            stepView.setStepCounts(3);
            stepView.showStep(step());
        } else {
            // Outside the sign-up flow (ENTEN_MODEL missing or not 1), the step indicator is
            // hidden entirely.
            stepView.setVisibility(View.GONE);
        }
        // The intent must carry a MyFlow under MyFlow.TAG, because its deposit and recharge flags
        // are read directly on the next line.
        MyFlow myFlow = getIntent().getParcelableExtra(MyFlow.TAG);
        ((TextView) findViewById(R.id.flowState)).setText("实名认证：已完成\n押金：" + (myFlow.isPayDeposit() ? "已缴纳" : "未缴纳")
                + "\n充值：" + (myFlow.isRecharge() ? "已充值" : "未充值"));
    }

    /**
     * 本页面在流程中的步骤
     */
    protected int step() {
        // Subclasses return their own position in the three-step flow.
        return 2;
    }
}
