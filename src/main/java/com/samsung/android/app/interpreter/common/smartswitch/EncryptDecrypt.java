package com.samsung.android.app.interpreter.common.smartswitch;

import com.samsung.android.app.interpreter.common.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper class we use to encrypt and decrypt files from smart switch
 */

public class EncryptDecrypt {
    private static final String TAG = "EncryptDecrypt";

    /** Encrypt file with given password using specified mode
     */
    public static Boolean encryptFile(File inpFile, File outFile, String password, int encryptMode) {
        byte[] buffer = new byte[1024];
        // Let try - with - resources autoclose inpStream and out streams
        try(InputStream inpStream = new FileInputStream(inpFile);
            OutputStream out = new FileOutputStream(outFile);
            OutputStream encrypStream = encryptStream(out, password, encryptMode)) {
            int read;
            while ((read = inpStream.read(buffer, 0, buffer.length)) != -1) {
                encrypStream.write(buffer, 0, read);
            }
        } catch (Exception ex) {
            Log.Common.e(TAG, "encryptFile failed: " + ex);
            // Remove partial output so an incomplete encrypted file is never left behind
            if (outFile.exists() && !outFile.delete()) {
                Log.Common.e(TAG, "encryptFile could not remove partial output");
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private static OutputStream encryptStream(OutputStream out, String password, int encryptMode)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {

        // output cipher set up.
        final Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[c.getBlockSize()];
        final SecureRandom rand = new SecureRandom();
        rand.nextBytes(iv); // create random first block.
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        out.write(iv); // write the first block for next time.
        SecretKeySpec sks;

        if (encryptMode == 1) {
            // Generate salt if we use PBKDF
            final byte[] salt = generateEncryptSalt();
            out.write(salt); // 16 bytes of salt follow the first block
            sks = generatePBKDF2SecretKey(password, salt);
        } else {
            sks = generateSHA256SecretKey(password);
        }

        c.init(Cipher.ENCRYPT_MODE, sks, ivSpec);
        out = new CipherOutputStream(out, c);
        return out;
    }

    public static Boolean decryptFile(File inpFile, File outFile, String password, int encryptMode) {
        // Let try - with - resources autoclose
        try(InputStream st = new FileInputStream(inpFile);
            InputStream decStr = decryptStream(st, password, encryptMode);
            OutputStream out = new FileOutputStream(outFile)) {

            Boolean result;
            byte[] buffer = new byte[1024];
            if (decStr == null) {
                Log.Common.e(TAG,"decryptFile - decryptStream failed returning null.");
                result = Boolean.FALSE;
            }else {
                // Let`s copy decoded data to out file
                int read;
                while ((read = decStr.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, read);
                }
                result = Boolean.TRUE;
            }
            return result;
        } catch (Exception ex) {
            Log.Common.e(TAG,"decryptFile failed: " + ex);
            return Boolean.FALSE;
        }
    }


    private static InputStream decryptStream(InputStream stream, String password, int encryptMode)
             throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        final Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[c.getBlockSize()];
        IvParameterSpec ivSpec;
        SecretKeySpec sks;

        if (stream.read(iv) <= 0) {
            return null;
        }
        ivSpec = new IvParameterSpec(iv);

        if (encryptMode == 1) {
            final byte[] salt = new byte[16];
            if (stream.read(salt) <= 0) {
                return null;
            } else {
                sks = generatePBKDF2SecretKey(password, salt);
            }
        } else {
            sks = generateSHA256SecretKey(password);
        }
        c.init(Cipher.DECRYPT_MODE, sks, ivSpec);
        stream = new CipherInputStream(stream, c);
        return stream;
    }

    // Generating the salt
    private static byte[] generateEncryptSalt() {
        // (1) Generate the random salt
        final SecureRandom random = new SecureRandom();
        final byte[] salt = new byte[16];
        random.nextBytes(salt);
        return salt;
    }

    private static SecretKeySpec generatePBKDF2SecretKey(String password, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        final int iterationCount = 1000;
        final char[] pwchar = password.toCharArray();
        // (2) Create a PBE key with 256-bit key length
        final KeySpec spec = new PBEKeySpec(pwchar, salt, iterationCount, 256);

        // (3) Generate the secret key specified by the algorithm in the specified parameters
        final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final SecretKey secretKey = factory.generateSecret(spec);

        // (4) Return the secret key in the default format as a SecretKeySpec object (for indepen-
        // dence of final implementation)
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

    // AES key from the first 16 bytes of the password's SHA-256 digest
    private static SecretKeySpec generateSHA256SecretKey(String password)
            throws NoSuchAlgorithmException {
        final MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(password.getBytes(StandardCharsets.UTF_8));
        final byte[] digest = md.digest();
        final byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, 16);
        return new SecretKeySpec(key, "AES");
    }
}
