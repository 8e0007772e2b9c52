package cn.miratix.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import cn.miratix.app.net2.OkHttpUtils;

/**
 * The request encoding the server reads: 3DES (CBC, PKCS5 padding) with the key and IV of the
 * server settings, as Base64.
 */
public final class Des3Util {

    private Des3Util() {
    }

    /**
     * Encodes plain; null is encoded as the empty string.
     */
    public static String encode(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(
                            new DESedeKeySpec(OkHttpUtils.setting("des3.key").getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(OkHttpUtils.setting("des3.iv").getBytes(StandardCharsets.UTF_8)));
            byte[] data = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
