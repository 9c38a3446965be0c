/*
 * Shows one category of collected personal information, chosen by the int "type" extra, as a list
 * of entries that each carry a purpose, a usage scene and a collection count. initData reads the
 * type and lets buildInfoList fill itemNames and infos for that category. It then hands both to
 * the adapter with view type 2. Counts for the basic-info category come from counters kept in
 * SPUtils, and those for the device categories are the sizes of record lists in the
 * PersonalInfoStore singleton. The usage-record entry shows a fixed zero.
 */
package com.velvabex.logoai.aiui.activity.personal;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.network.bean.PersonalInfo;
import com.velvabex.logoai.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.PersonalInfoAdapter;
import unnamed.PersonalInfoStore;

public class Personal2Activity extends BaseActivity {

    LinearLayout rootLayout;

    TextView titleView;

    // 0：用户基本信息，1：使用记录，2：设备内容读取，3：设备属性信息
    int type;

    TextView nameView;
    ListView listView;

    List<PersonalInfo> infos = new ArrayList<>();

    PersonalInfoAdapter adapter;

    /**
     * Labels for the current category, one per PersonalInfo added to infos, in the same order.
     */
    String[] itemNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal2;
    }

    @Override
    protected void initData() {
        rootLayout = (LinearLayout)findViewById(R.id.m_root_ll);
        titleView = (TextView)findViewById(R.id.m_title_tv);
        listView = (ListView)findViewById(R.id.m_personal_lv);
        nameView = (TextView)findViewById(R.id.m_name_tv);

        setImmersiveTitleBarDefault(rootLayout);

        titleView.setText("个人信息收集清单");

        // A missing extra falls back to 0, the basic user info category.
        type = getIntent().getIntExtra("type",0);

        // Must run before the adapter setup because it assigns itemNames. A type outside 0 to 3
        // leaves itemNames null, infos empty and the name view unchanged.
        buildInfoList();

        adapter = new PersonalInfoAdapter(this);
        adapter.setLabels(itemNames);
        adapter.setViewType(2);
        adapter.setPersonalInfos(infos);
        listView.setAdapter(adapter);
    }

    private void buildInfoList(){
        if(type == 0){
            nameView.setText("用户基本信息");
            itemNames = new String[]{"手机号", "第三方登录账号"};
            // The count comes from a stored counter with default 0, so the entry reads zero before
            // anything is counted. The cast assumes the stored value is an int.
            int phoneNum = (Integer)SPUtils.get(PersonalInfoStore.KEY_PHONE_COUNT,0);

            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：注册创建或绑定账号,完善网络身份标识";
            info.scene = "使用场景：创建账号,客服服务";
            info.collectNum = "收集情况："+String.valueOf(phoneNum)+"次";
            // Entries of types 0 and 1 set only look and leave key unset, unlike the device
            // categories.
            info.look = "userinfo_phone";
            infos.add(info);

            int thirdNum = (Integer)SPUtils.get(PersonalInfoStore.KEY_THIRD_LOGIN_COUNT,0);
            PersonalInfo info2 = new PersonalInfo();
            info2.objective = "使用目的：利用第三方账号信息注册创建账号,完善网络身份标识";
            info2.scene = "使用场景：第三方账号注册/登录";
            info2.collectNum = "收集情况："+String.valueOf(thirdNum)+"次";
            info2.look = "userinfo_third";
            infos.add(info2);
        }else if(type == 1){
            nameView.setText("使用记录");
            itemNames = new String[]{ "订单信息"};
            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：每次提交支付时生成订单供用户查看；若订单有疑问可根据订单信息联系客服咨询确认。";
            info.scene = "使用场景：历史订单保存和展示，售后服务";
            // The order count is a fixed zero and is not read from any store.
            info.collectNum = "收集情况：0次";
            info.look = "consume";
            infos.add(info);
        }else if(type == 2){
            nameView.setText("设备内容读取");
            itemNames = new String[]{ "设备剪切板内容读取"};
            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：创作文案时对文案进行粘贴";
            info.scene = "使用场景：对创作文案进行复制";

            // The count is the number of stored clipboard records; for example, three records give
            // a collection text with 3 before the times unit.
            int times = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_CLIPBOARD).size();
            info.collectNum =  "收集情况："+times+"次";
            info.look = "history";
            // key is the same store key used for the count, so the entry names the record list it
            // summarises.
            info.key = PersonalInfoStore.KEY_CLIPBOARD;
            infos.add(info);
        }else if(type == 3){
            nameView.setText("设备属性信息");
            // Ten labels, matching the ten entries added below in the same order, from hardware
            // model to system log.
            itemNames = new String[]{ "硬件型号(Model)", "操作系统版本", "SN", "OAID",
                    "AndroidID", "App安装信息", "分辨率", "登录IP信息", "运营商","系统日志"};

            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            info.scene = "使用场景：APP稳定运行";

            // Each device-property entry follows the same pattern: purpose and scene text, a count
            // from the size of its store record list, look set to history, and key set to that
            // store key.
            int times = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_MODEL).size();
            info.collectNum =  "收集情况："+times+"次";
            info.look = "history";
            info.key = PersonalInfoStore.KEY_MODEL;
            infos.add(info);

            PersonalInfo info2 = new PersonalInfo();
            info2.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            info2.scene = "使用场景：APP稳定运行";

            int times2 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_OS_VERSION).size();
            info2.collectNum =  "收集情况："+times2+"次";
            info2.look = "history";
            info2.key = PersonalInfoStore.KEY_OS_VERSION;
            infos.add(info2);

            PersonalInfo info3 = new PersonalInfo();
            // The SN, OAID and Android ID entries share the same security-check purpose and scene
            // text.
            info3.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info3.scene = "使用场景：APP安全运行";

            int times3 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_SN).size();
            info3.collectNum =  "收集情况："+times3+"次";
            info3.look = "history";
            info3.key = PersonalInfoStore.KEY_SN;
            infos.add(info3);

            PersonalInfo info4 = new PersonalInfo();
            info4.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info4.scene = "使用场景：APP安全运行";

            int times4 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_OAID).size();
            info4.collectNum =  "收集情况："+times4+"次";
            info4.look = "history";
            info4.key = PersonalInfoStore.KEY_OAID;
            infos.add(info4);

            PersonalInfo info5 = new PersonalInfo();
            info5.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            info5.scene = "使用场景：APP安全运行";

            int times5 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_ANDROID_ID).size();
            info5.collectNum =  "收集情况："+times5+"次";
            info5.look = "history";
            info5.key = PersonalInfoStore.KEY_ANDROID_ID;
            infos.add(info5);

            PersonalInfo info6 = new PersonalInfo();
            info6.objective = "使用目的：第三方应用安装信息判断。";
            info6.scene = "使用场景：联系客服、导出作品时";

            int times6 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_APP_INSTALL).size();
            info6.collectNum =  "收集情况："+times6+"次";
            info6.look = "history";
            info6.key = PersonalInfoStore.KEY_APP_INSTALL;
            infos.add(info6);

            PersonalInfo info7 = new PersonalInfo();
            info7.objective = "使用目的：界面布局适配，提升视觉体验。";
            info7.scene = "使用场景：APP稳定运行";

            int times7 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_RESOLUTION).size();
            info7.collectNum =  "收集情况："+times7+"次";
            info7.look = "history";
            info7.key = PersonalInfoStore.KEY_RESOLUTION;
            infos.add(info7);

            PersonalInfo info8 = new PersonalInfo();
            info8.objective = "使用目的：判断账号状态，进行安全校验，数据分析。";
            info8.scene = "使用场景：APP安全运行";

            int times8 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_LOGIN_IP).size();
            info8.collectNum =  "收集情况："+times8+"次";
            info8.look = "history";
            info8.key = PersonalInfoStore.KEY_LOGIN_IP;
            infos.add(info8);

            PersonalInfo info9 = new PersonalInfo();
            info9.objective = "使用目的：判断网络状态，统计运营商分布以做产品适配，提升用户体验。";
            info9.scene = "使用场景：APP稳定运行";

            int times9 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_OPERATOR).size();
            info9.collectNum =  "收集情况："+times9+"次";
            info9.look = "history";
            info9.key = PersonalInfoStore.KEY_OPERATOR;
            infos.add(info9);

            PersonalInfo info10 = new PersonalInfo();
            info10.objective = "使用目的：分析应用运行情况，提升服务稳定性。";
            info10.scene = "使用场景：应用崩溃时";

            // The system log entry is added last, matching the last label, so any new entry needs
            // its label at the same position in itemNames.
            int times10 = PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_SYSTEM_LOG).size();
            info10.collectNum =  "收集情况："+times10+"次";
            info10.look = "history";
            info10.key = PersonalInfoStore.KEY_SYSTEM_LOG;
            infos.add(info10);
        }
    }
}
