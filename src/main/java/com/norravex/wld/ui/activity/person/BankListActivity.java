/*
 * Shows a fixed list of bank names and lets the user pick one. initView fills the adapter with
 * mList and installs a click listener. A tap posts a BankNameEvent carrying the tapped name on the
 * default EventBus and then closes the screen, so any subscribed screen receives the choice.
 */
package com.norravex.wld.ui.activity.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.event.BankNameEvent;
import com.norravex.wld.mvp.adapter.BankListAdapter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行列表Activity
 */
public class BankListActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView; the click listener reads the chosen name back from it by position.
     */
    private BankListAdapter mAdapter;

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing entries through it throws
     * UnsupportedOperationException; list order is display order.
     */
    private List<String> mList = Arrays.asList("招商银行", "建设银行", "交通银行", "邮储银行", "工商银行", "农业银行", "中国银行",
            "中信银行", "光大银行", "华夏银行", "民生银行", "广发银行", "平安银行", "星展银行", "恒生银行", "渣打银行",
            "汇丰银行", "东亚银行", "花旗银行", "浙商银行", "恒丰银行", "浦东发展银行", "兴业银行", "齐鲁银行", "烟台银行",
            "淮坊银行", "渤海银行", "上海银行", "厦门银行", "北京银行", "福建海峡银行", "吉林银行", "宁波银行", "焦作市商业银行",
            "温州银行", "广州银行", "汉口银行", "龙江银行", "盛京银行", "洛阳银行", "辽阳银行", "大连银行", "苏州银行",
            "河北银行", "杭州银行", "南京银行", "东莞银行", "金华银行", "乌鲁木齐商业银行", "绍兴银行", "成都银行",
            "抚顺银行", "临商银行", "宜昌市商业银行", "葫芦岛银行", "郑州银行", "宁夏银行", "珠海华润银行", "齐商银行", "锦州银行",
            "徽商银行", "重庆银行", "哈尔滨银行", "贵阳银行", "西安银行", "无锡市商业银行", "丹东银行", "兰州银行", "南昌银行",
            "晋商银行", "青岛银行", "南通商业银行", "九江银行", "日照银行", "鞍山银行", "秦皇岛银行", "青海银行", "台州银行",
            "盐城银行", "长沙银行", "赣州银行", "泉州银行", "营口银行", "富滇银行", "阜新银行", "嘉兴银行", "廊坊银行", "泰隆商业银行",
            "内蒙古银行", "湖州银行", "沧州银行", "广西北部湾银行", "包商银行", "威海商业银行", "攀枝花市商业银行",
            "绵阳市商业银行", "泸州市商业银行", "三门峡银行", "邢台银行", "商丘市商业银行", "安徽省农村信用社",
            "江西省农村信用社", "湖南农村信用社", "无锡农村商业银行");

    @Override
    public void initModel() {

    }

    @Override
    public void initView() {
        setTitle("选择银行");
        // A RecyclerView draws no rows without a layout manager; this one stacks them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankListAdapter(R.layout.item_bank_list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into mList, so tapping the first row sends its first
                // entry; the event is posted before finish() so the choice goes out before the
                // screen closes.
                EventBus.getDefault().post(new BankNameEvent(mAdapter.getItem(position)));
                finish();
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_bank_list;
    }
}
