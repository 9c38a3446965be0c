/*
 * A singleton that reports activation, registration, payment, order payment and a daily keep-alive
 * by sending RetainEventRequest events tagged with a RequestType. Persistent values in SharedPrefs
 * decide whether a request is sent: the "active" flag blocks repeat activation, and the stored
 * activation day and last keep-alive day limit keep-alive to once per day. keepAlive sends nothing
 * until one of those days has been stored, and activate stores the activation day on success. Fees
 * are read from, or written to, TrackerManager's base config.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class RetainManager {

  private static final String TAG = "RetainManager2";
  private volatile static RetainManager instance;

  /**
   * Double-checked locking: volatile makes the instance created inside the lock visible to threads
   * that read it without locking, and the second null check stops two threads that both passed the
   * first check from creating two instances.
   */
  public static RetainManager getInstance() {
    if (instance == null) {
      synchronized (RetainManager.class) {
        if (instance == null) {
          instance = new RetainManager();
        }
      }
    }
    return instance;
  }

  public enum RequestType {
    /**
     * Each constant carries a string code, "0" through "4", returned by getCode.
     */
    ACTIVE("0"),
    REGISTER("1"),
    PAY("2"),
    KEEP("3"),
    PAY_ORDER("4");

    private String code;

    RequestType(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }
  }

  /**
   * 带了交易数据的请求
   * @param requestType     事件类型
   * @param fee             交易金额
   * @param activeTime      当前活跃数据
   * @param retainToday     上次活跃时间
   */
  private void sendTradeRequest(RequestType requestType, String fee, String activeTime, String retainToday, RetainEventRequest.RetainEventCallback callback) {
    RetainEventRequest retainEventRequest = new RetainEventRequest();
    // Wraps the caller's callback so that null is allowed; results are forwarded only when a
    // callback was given.
    retainEventRequest.sendEvent(requestType, fee, activeTime, retainToday, new RetainEventRequest.RetainEventCallback() {
      @Override
      public void onFailed(String req) {
        if (callback != null) {
          callback.onFailed(req);
        }
      }

      @Override
      public void onSuccess(String req) {
        if (callback != null) {
          callback.onSuccess(req);
        }
      }
    });
  }

  /**
   * 普通事件请求
   * @param requestType     事件类型
   * @param fee             交易金额
   */
  private void sendSimpleRequest(RequestType requestType, String fee, RetainEventRequest.RetainEventCallback callback) {
    RetainEventRequest retainEventRequest = new RetainEventRequest();
    // Same as sendTradeRequest, but the active-time and last-keep-alive arguments are passed as
    // null.
    retainEventRequest.sendEvent(requestType, fee, null, null, new RetainEventRequest.RetainEventCallback() {
      @Override
      public void onFailed(String req) {
        if (callback != null) {
          callback.onFailed(req);
        }
      }

      @Override
      public void onSuccess(String req) {
        if (callback != null) {
          callback.onSuccess(req);
        }
      }
    });
  }

  /**
   * 请求支付事件
   * @param context         上下文
   */
  public void requestPay(Context context, RetainEventRequest.RetainEventCallback callback) {
    try {
      // Any exception here, such as one from reading the config, is logged and no request is sent,
      // so the callback receives neither result.
      String money = TrackerManager.getInstance().getBaseConfig().getFee();
      sendSimpleRequest(RequestType.PAY, money, callback);
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()));
    }
  }

  /***
   * 支付事件
   * @param context
   * @param fee
   * @param orderTradeNo 商户生成的订单号
   * @param productId 商户产品ID
   */
  public void payOrder(Context context, String fee, String orderTradeNo, String productId, RetainEventRequest.RetainEventCallback callback) {
    try {
      TrackerManager.getInstance().getBaseConfig().setOut_trade_no(orderTradeNo);
      TrackerManager.getInstance().getBaseConfig().setProduct_id(productId);
      // The order details are stored on the config before sending. If storing throws, the error is
      // logged and the PAY_ORDER request still goes out with the given fee.
      TrackerManager.getInstance().getBaseConfig().setFee(fee);
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()));
    }

    sendSimpleRequest(RequestType.PAY_ORDER, fee, callback);
  }

  /**
   * 请求注册事件
   * @param context         上下文
   */
  public void requestRegister(Context context, RetainEventRequest.RetainEventCallback callback) {
    sendSimpleRequest(RequestType.REGISTER, null, callback);
  }

  /**
   * 请求保活检测
   *
   * @param context         上下文
   */
  public void keepAlive(Context context, RetainEventRequest.RetainEventCallback callback) {
    // Epoch seconds, turned into a yyyy-MM-dd day string for comparison with the stored day of the
    // last keep-alive.
    final String curTime = String.valueOf(System.currentTimeMillis() / 1000);
    final String today = DateUtils.formatDate(curTime, "yyyy-MM-dd");

    String trySendData = SharedPrefs.getActiveTime();
    String tried = SharedPrefs.getRetainToday();
    // When no keep-alive has been recorded yet, the activation day stands in, so the first
    // comparison is against the day of activation.
    tried = StringUtils4.isEmpty(tried) ? trySendData : tried;

    /**
     * 上次已发送保活请求，跳过该请求。
     */
    if (StringUtils4.isEmpty(tried) || today.equals(tried)) {
      // Nothing is sent when no day is stored at all, or when the stored day is today. A
      // keep-alive on the activation day is therefore skipped, and the first one goes out on a
      // later day.
      return;
    }

    // The caller's callback is not used here, so keep-alive results never reach it. Only success
    // records today, so after a failure the next call on the same day tries again.
    sendTradeRequest(RequestType.KEEP, null,
            trySendData,
            tried, new RetainEventRequest.RetainEventCallback() {
              @Override
              public void onFailed(String req) {
                //do nothing
              }

              @Override
              public void onSuccess(String req) {
                SharedPrefs.setRetainToday(today);
              }
            });
  }

  /**
   * 请求激活上报
   * @param context
   */
  public void activate(Context context, RetainEventRequest.RetainEventCallback callback) {
    try {
      // Activation is skipped entirely when ConfPathCheck.test returns true for the configured
      // path.
      if (ConfPathCheck.test(TrackerManager.getInstance().getBaseConfig().getConfPath())) {
        return;
      }
      //若已经激活过了，那么就跳出不发。
      if ((Boolean)SharedPrefs.getWriteData("active", false)) {
        return;
      }

      //发送激活请求
      sendSimpleRequest(RequestType.ACTIVE, null, new RetainEventRequest.RetainEventCallback() {
        @Override
        public void onFailed(String req) {
          if (callback != null) {
            callback.onFailed(req);
          }
        }

        @Override
        public void onSuccess(String req) {
          //第一次请求激活，则将激活记录打开。
          SharedPrefs.putWriteData("active", true);
          // On success the flag is set so later calls return early, and the activation day is
          // stored for keepAlive to use as its starting day.
          SharedPrefs.setActiveTime(DateUtils.formatDate(String.valueOf(System.currentTimeMillis() / 1000), "yyyy-MM-dd"));
          if (callback != null) {
            callback.onSuccess(req);
          }
        }
      });

    } catch (Exception e) {
      // Exceptions thrown while checking or sending are logged, and the callback is not called.
      Log.e(TAG, String.valueOf(e.getMessage()));
    }
  }
}
