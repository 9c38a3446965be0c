/*
 * Wraps the system clipboard in a lazily built singleton that copies text, reads text and asks for
 * consent first. Consent is tracked with two stored flags, "first_request_clipboard" and
 * "refuse_clipboard". The copy and read methods both branch on these flags, and each branch either
 * shows the prompt or runs the action straight away. Each successful copy also shows a toast and
 * appends an entry to a history list kept in PersonalInfoStore.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.PersonalInfo;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.Utils;

import java.util.List;

public class ClipboardHelper implements ToastDelegate {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed helper
     * to other threads.
     */
    private static volatile ClipboardHelper instance;

    ClipboardManager clipboardManager;
    private ClipboardHelper(){
        // Taken from the application object rather than a caller's context, so every caller shares
        // one manager.
        clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replaces the primary clip with unlabelled plain text, then reads the whole stored list,
     * appends one entry and writes the list back; copying the same text twice adds two entries.
     */
    private void copyAndRecord(Context context,String text){
        // 复制后记录到历史列表
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null,text));
        showText("复制成功");
        List<PersonalInfo> list = PersonalInfoStore.getInstance().getList(PersonalInfoStore.PERSONAL_INFO_KEY);
        PersonalInfo info = new PersonalInfo();
        // Display time is formatted from whole seconds while the timestamp below keeps
        // milliseconds, e.g. 12345678 ms becomes "12345" here and "12345678" below.
        info.time = DateUtils.formatTimestamp( (System.currentTimeMillis() / 1000) + ""  , "yyyy年MM月dd日  HH:mm:ss");
        info.content = text;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.PERSONAL_INFO_KEY,list);
    }

    public static ClipboardHelper getInstance(){
        // The check outside the lock skips locking once the helper exists; the check inside keeps
        // two racing threads from building two helpers.
        if(instance == null){
            synchronized (ClipboardHelper.class){
                if(instance == null){
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when there is no primary clip or when the first item carries no text; only the
     * first item's text is used.
     */
    public String getClipboardText(){
        if(!clipboardManager.hasPrimaryClip()) return null;
        String  result = null;
        ClipData  primaryClip = clipboardManager.getPrimaryClip();
        ClipData.Item item = primaryClip.getItemAt(0);
        for (int i=0; i< primaryClip.getItemCount(); i++) {
            ClipData.Item item1 = primaryClip.getItemAt(i);
        }
        CharSequence text = item.getText();
        result = text != null ? text.toString() : result;

        return result;
    }

    /**
     * On the first call the copy happens only after the prompt is granted; later calls prompt
     * again only while "refuse_clipboard" is true and otherwise copy at once.
     */
    public void copyWithPermission(Context context,String text){
        // 检查权限
        if((boolean)com.velvabex.logoai.utils.SPUtils.get("first_request_clipboard",true)){ // 首次请求权限
            // Cleared before the prompt shows, so even a dismissed prompt sends later calls to the
            // else branch.
            com.velvabex.logoai.utils.SPUtils.put("first_request_clipboard",false);
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Clearing the refusal flag lets later calls copy without any prompt.
                    com.velvabex.logoai.utils.SPUtils.put("refuse_clipboard",false);
                    copyAndRecord(context,text);
                }
            });
        }else{ // 非首次请求权限
            if ((boolean) com.velvabex.logoai.utils.SPUtils.get("refuse_clipboard", false)) {
                Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        SPUtils.put("refuse_clipboard", false);
                        copyAndRecord(context,text);
                    }
                });
            }else {
                copyAndRecord(context,text);
            }
        }
    }

    /**
     * Same consent flow as copyWithPermission, but the result goes to the callback, which may
     * receive null. With a null callback the prompt can still show, yet nothing is read.
     */
    public void readWithPermission(Context context, StringCallback callback){
        if((boolean)SPUtils.get("first_request_clipboard",true)){ // 首次请求权限
            SPUtils.put("first_request_clipboard",false);
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new PermissionCallback() {
                @Override
                public void onGranted() {
                    SPUtils.put("refuse_clipboard",false);
                    if (callback != null){
                        String clipboardText = getClipboardText();
                        callback.onSuccess(clipboardText);
                    }
                }
            });
        }else{ // 非首次请求权限
            if ((boolean) SPUtils.get("refuse_clipboard", false)) {
                Utils.showRequestPermission(BaseApplication.getInstance(), "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        SPUtils.put("refuse_clipboard", false);
                        if (callback != null){
                            String clipboardText = getClipboardText();
                            callback.onSuccess(clipboardText);
                        }
                    }
                });
            }else {
                if (callback != null){
                    callback.onSuccess(getClipboardText());
                }
            }
        }
    }

}
