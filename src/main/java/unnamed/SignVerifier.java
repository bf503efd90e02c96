/*
 * Holds one answer string and checks it against a base64 X.509 public key with SHA1withRSA.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import android.util.Base64;

/**
 * Checks the signature of the payment service's answer ("resultStatus={..};memo={..};result={..}"):
 * the result's fields before "&sign_type" must carry the service's RSA signature in its "sign"
 * field. An empty result (an answer that pays nothing) has nothing to check.
 */
public final class SignVerifier {

    private String answer;

    public SignVerifier(String answer) {
        this.answer = answer;
    }

    /** 0 when the signature holds with the public key (base64), 1 when it does not. */
    public int verify(String publicKey) {
        try {
            // The result runs from just after "result={" to the last "}" of the whole answer.
            // Example: result={a=1&sign_type="RSA"&sign="xyz"} gives
            // a=1&sign_type="RSA"&sign="xyz".
            String result = answer.substring(answer.indexOf("result={") + "result={".length(), answer.lastIndexOf('}'));
            if (result.equals("")) {
                return 0;
            }
            // The signature is the text between &sign=" and the result's last quote. The signed
            // data is everything before &sign_type=, so sign_type must come before sign for the
            // data to leave the signature out.
            String sign = result.substring(result.indexOf("&sign=\"") + "&sign=\"".length(), result.lastIndexOf('"'));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            signature.update(result.substring(0, result.indexOf("&sign_type=")).getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 0 : 1;
        } catch (Exception e) {
            // Any exception counts as a failed check, for example a missing &sign_type=, a key
            // that does not decode or a malformed signature.
            return 1;
        }
    }
}
