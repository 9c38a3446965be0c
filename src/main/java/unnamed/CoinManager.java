/*
 * Keeps the user's coin balance through UserManager on one lazily created instance; deductions are
 * skipped when FeedbackConfig reports exemption, and they never push the stored balance below
 * zero.
 */
package unnamed;

import android.content.Context;

import com.velvabex.logoai.BaseApplication;

/**
 * 管理金币以及金币的变动，用于处理金币相关业务
 */
public class CoinManager implements ContextProvider, ToastDelegate {

    private CoinManager() {
    }

    private static volatile CoinManager instance;

    /**
     * Double-checked locking on the volatile field creates the instance once, even under
     * concurrent first calls.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    /**
     * A string that fails to parse, such as "abc", stores 0.
     */
    public void setCoin(String coin) {
        try {
            saveCoins(Integer.parseInt(coin));
        } catch (Exception e) {
            saveCoins(0);
        }
    }

    public void deductCoin() {
        deductCoins(1, false);
    }

    public void deductCoin(boolean goldDeduction) {
        deductCoins(1, goldDeduction);
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * The balance is written only when it stays non-negative: with 2 coins, deducting 3 gives -1,
     * so the balance is left as is and no notifier is created.
     */
    public void deductCoins(int count, boolean goldDeduction) {
        if (FeedbackConfig.getInstance().isExempt()) return;
        int coins = getCoins();
        int newCount = coins - count;
        if (newCount >= 0) {
            saveCoins(newCount);
            if (goldDeduction) {
                new CoinDeductionNotifier(BaseApplication.getInstance()).onCoinsDeducted(1, goldDeduction);
            }
        }
    }

    public void saveCoins(int coin) {
        UserManager.getInstance().setCoin(coin);
    }

    public int getCoins() {
        return Math.max(UserManager.getInstance().getCoin(), 0);
    }

}
