package com.aldatia.niceplaycpi;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The offer-wall protocol's own encoding of a payload: AES-128/CBC keyed from the key string,
 * a random IV in front of the cipher text, all in one line of Base64.
 */
public class CPIHttpData {

	/**
	 * The output is Base64 of the 16-byte IV followed by the cipher text. E.g. a 10-byte UTF-8
	 * json pads to 16 bytes, so 32 bytes go in and come out as 44 characters.
	 */
	public static String encrypt(String json, String key) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(json.getBytes("UTF-8"));
		byte[] all = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, all, 0, iv.length);
		System.arraycopy(body, 0, all, iv.length, body.length);
		return Base64.encodeToString(all, Base64.NO_WRAP);
	}

	public static String decrypt(String body, String key) throws Exception {
		// trim drops a trailing newline. The input must hold the 16-byte IV plus whole cipher
		// blocks, or doFinal throws.
		byte[] all = Base64.decode(body.trim(), Base64.NO_WRAP);
		Cipher c = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(all, 16));
		return new String(c.doFinal(all, 16, all.length - 16), "UTF-8");
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
		// A key string of any length becomes an AES-128 key: the first 16 bytes of its UTF-8
		// SHA-256. Both sides must derive it the same way.
		byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
		return c;
	}
}
