/*
 * Lists six fixed feedback categories and opens the feedback form for the chosen one.
 * setupTypeList fills typeList and hands it to the adapter. It also makes each row tap start
 * FeedBackActivity with that row's title as the "key2" extra, which that screen shows in its
 * description line. initViews applies the immersive bar, builds the list and binds the
 * customer-service and other-problem buttons. Customer service needs a logged-in user and
 * otherwise leads to login.
 */
package com.velvabex.logoai.aiui.activity.mine;

import androidx.annotation.NonNull;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseVBActivity;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;
import unnamed.FeedBackTypeBinding;
import unnamed.FeedBackTypeAdapter;

/**
 * 功能描述: 意见反馈类型页面
 */
public class FeedBackTypeActivity extends BaseVBActivity<FeedBackTypeBinding> {
    LinearLayout contentLayout;
    TextView hintView;
    FeedBackTypeAdapter typeAdapter;
    /**
     * Holds the categories in display order; the last entry is the one the other-problem button
     * passes on.
     */
    List<TextBean> typeList = new ArrayList<>();
    private void openFeedbackForType(View view) {
        Intent intent = new Intent(FeedBackTypeActivity.this, FeedBackActivity.class);
        // Sends the title of the last category, "其他问题", so this button acts like tapping the last
        // row.
        intent.putExtra("key2", typeAdapter.getItem(typeList.size()-1).title);
        startActivity(intent);
    }

    private void setupTypeList() {
        // Arguments are title, null, position index and icon resource; list order is display
        // order.
        typeList.add(new TextBean("重复扣款",null,0, R.mipmap.ic_feed_type_1));
        typeList.add(new TextBean("支付成功会员未到账",null,1, R.mipmap.ic_feed_type_2));
        typeList.add(new TextBean("设备登录限制冲突",null,2, R.mipmap.ic_feed_type_3));
        typeList.add(new TextBean("购买了会员但功能无法使用",null,3, R.mipmap.ic_feed_type_4));
        typeList.add(new TextBean("发票开具问题",null,4, R.mipmap.ic_feed_type_5));
        typeList.add(new TextBean("其他问题",null,5, R.mipmap.ic_feed_type_6));
        typeAdapter=new FeedBackTypeAdapter();
        typeAdapter.submitList(typeList);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(FeedBackTypeActivity.this, FeedBackActivity.class);
                // No "key" extra is sent, so FeedBackActivity falls back to its default report
                // type.
                intent.putExtra("key2", typeAdapter.getItem(i).title);
                startActivity(intent);
            }
        });
        getBinding().typeRecycler.setAdapter(typeAdapter);
        getBinding().typeRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    private void openCustomerService(View view) {
        // Logged-out users are sent to login instead of the customer-service screen.
        if (UserManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(FeedBackTypeActivity.this, ContactCustomerServiceActivity.class);
            startActivity(intent);
        } else {
            Utils.goLogin(this);
        }
    }

    public void setupClickListeners() {
        getBinding().customerServiceView.setOnClickListener(this::openCustomerService);
        getBinding().otherProblemView.setOnClickListener(this::openFeedbackForType);
    }

    @Override
    protected void initViews() {
        contentLayout = getBinding().titleBar.rootLl;
        hintView=getBinding().titleBar.titleTv;
        applyImmersionBar(contentLayout,false,false);
        setupTypeList();
        setupClickListeners();
    }
}
