// Stand-in for SMSSDK (SMS verification): issues a 6-digit code per phone, checks a submitted one,
// and reports to the registered handlers on a worker thread; a wrong code comes as a Throwable with a JSON message.
package cn.smssdk;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SMSSDK");
        t.setDaemon(true);
        return t;
    });

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** The last code issued for the phone (what the SMS would carry), or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void getVerificationCode(String country, String phone) {
        synchronized (SMSSDK.class) {
            codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        }
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean ok;
        synchronized (SMSSDK.class) {
            ok = code != null && code.equals(codes.get(phone));
            if (ok) codes.remove(phone);
        }
        if (ok) {
            Map<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(
                    "{\"httpStatus\":400,\"description\":\"验证码错误\",\"detail\":\"需要校验的验证码错误\",\"error\":\"Illegal verification code\",\"status\":468}"));
        }
    }

    private static void post(int event, int result, Object data) {
        worker.execute(() -> {
            for (EventHandler h : handlers) h.afterEvent(event, result, data);
        });
    }
}
