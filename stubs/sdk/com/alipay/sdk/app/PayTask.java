// Stand-in for the payment service's SDK (Alipay's PayTask), which would show the service's own pay
// screens and answer how the payment went. No payment can be made here, so it answers unpaid
// (resultStatus 4000) unless a test's own call to setPaid(true) lets it answer paid (9000): then it
// signs the answer with the service's key and, as the service does, tells the shop's server at the
// order's notify_url that the trade is paid.
package com.alipay.sdk.app;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import android.app.Activity;
import android.util.Base64;

public class PayTask {

    /** The service's signing key (PKCS#8); the shop's server hands out its public half. */
    private static final String KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgCIYrKUTRENO2cuUg8xTJMKNIjwLKWl2Vv4/q1bfvrbOmLxtn0WG6edpobQybot5EGX3WNCpua93qicJ+J0kPTQWBAyEpvcW+tLLtKTJceXvc33MQta9wu03wiUs6S//GwWH6713d3ZDwV23jV+8NgqyJZvb0oji4756AdNAH1nbzR53jz2KwXHMIWHxEOBBnbJg7BMemxSiG/tb6Pl+wCR6bmEsdfKhqfqFhnhlbCtg7M3IPEQjPu9qyfb05FdwNJlrpgDrzVs8hgGeQuBtg7s8bJlGbEhRVbUjlMq7S0ajRnhtGVxuWks7ClldfR74+2lUF4TQrBUZ66+4OMiWj2XbXGGn1ivzN2VT3gCCNHMZEltFQo1mBJk2Wxlj/x1b/7kUC/90YB3vu65ZLdzmZ3Ji37R6Ycn/3APbTOt2Oql8usf15qiUgKEE9HhIBB+aoLZKCYXFyTZN4Brb3r8NkWQBOJbQPVjF0xESWUu35AcZ/u+BGThvOs+FfqCpEyJcrF7gORkl0sbnLjpsgkL0ErqgPfVVgRcE0pV27vDdMkkPQUM7OpOwwO7oG8rexLo3Bv1jS0g7kPXvtmuOs5aImMvkxRXMKEgS4Z3XMHAJNZy1QtHC7NcNdBJdlF/wi8iD4H5QfumvBZXflPihr5RqTPQygVaST7pX6yBx350L2F1oOO9AHfTM/2KxCISUKd3dkUJObqlIBIbVIUFEu3uT13iE8gk9VkNZ3xw+NB4cAnCPi8WHbWJ5HRqhKIWvhKfshAoF/yPBMl5cCK1t0nuxGW9qEF9CcEVGuhecd==";
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Only a test calls this: whether the payments that follow go through. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Pays the order (key="value" pairs joined by "&"); it blocks, so callers use a worker thread. */
    public String pay(String orderInfo) {
        // Unlike Alipay's PayTask, which opens its pay screens and reports the user's real
        // payment, nothing is paid here: 4000 comes back unless setPaid(true) was called.
        if (!paid) {
            return "resultStatus={4000};memo={The order was not paid};result={}";
        }
        try {
            String result = orderInfo + "&success=\"true\"";
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(KEY, Base64.DEFAULT))));
            signature.update(result.getBytes("UTF-8"));
            // Alipay's server, not its SDK, notifies notify_url, and does so by POST with signed
            // fields; this stub sends a bare GET itself.
            HttpURLConnection notice = (HttpURLConnection) new URL(field(orderInfo, "notify_url") + "?out_trade_no="
                    + field(orderInfo, "out_trade_no") + "&trade_status=TRADE_SUCCESS").openConnection();
            notice.getResponseCode();
            notice.disconnect();
            return "resultStatus={9000};memo={};result={" + result + "&sign_type=\"RSA\"&sign=\""
                    + Base64.encodeToString(signature.sign(), Base64.NO_WRAP) + "\"}";
        } catch (Exception e) {
            return "resultStatus={6002};memo={" + e + "};result={}";
        }
    }

    private static String field(String orderInfo, String name) {
        int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
        return orderInfo.substring(start, orderInfo.indexOf('"', start));
    }
}
