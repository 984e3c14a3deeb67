/*
 * Collects unrelated helpers behind one class that implements several interfaces: it parses SEI
 * messages from a byte buffer and hands matching caption payloads to outputs, trims repeated
 * cycles from stack traces, and turns serialized AES-EAX key data into a key object. It also keeps
 * a card's rounded-rect drawable and shadow padding in step with its host's settings, and checks
 * an APK's one signing certificate against stored SHA-256 digests. parseSeiMessages calls
 * consumeCeaPayload for each matching payload, and updateCardRadius ends by calling
 * updateCardPadding. The class has no instance fields, so every static instance behaves the same.
 */
package galranex;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.q;

import adsession.AdSessionHandle;

import cardview.CardViewDelegate;
import cardview.CardViewHost;
import cardview.CardViewHostRef;
import cardview.RoundRectDrawable;
import cardview.ShadowConstants;

import com.google.android.gms.internal.ads.az1;
import com.google.android.gms.internal.ads.bh0;
import com.google.android.gms.internal.ads.cj0;
import com.google.android.gms.internal.ads.d12;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.iu1;
import com.google.android.gms.internal.ads.os0;
import com.google.android.gms.internal.ads.ou1;
import com.google.android.gms.internal.ads.oy1;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.pr0;
import com.google.android.gms.internal.ads.pu1;
import com.google.android.gms.internal.ads.qu1;
import com.google.android.gms.internal.ads.r71;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.s62;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.xx1;
import com.google.android.gms.internal.ads.y62;
import com.google.android.gms.internal.ads.yy1;
import com.google.android.gms.internal.ads.z20;
import com.google.android.gms.internal.ads.z52;
import com.google.android.gms.internal.measurement.pa;
import com.security.aviro.R;

import encoding.Base64Encoder;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import support.OutputPrefixMapper;

import proto.ProtoRegistry;
import proto.ProtoSerializable;

import results.ResultHandler;

public final class AdUtils implements s62, e30, gj0, gf1, pl0, xx1, ResultHandler, ProtoSerializable
{
    public static final t00 NULL_MARKER = new t00(1, "NULL");
    /**
     * These are separate instances rather than aliases of one object, so reference comparisons
     * between them fail even though they behave identically.
     */
    public static final AdUtils INSTANCE = new AdUtils();
    public static final AdUtils SHARED = new AdUtils();
    public static final AdUtils DEFAULT = new AdUtils();
    public static final AdUtils COMMON = new AdUtils();
    public static final ea0 ADS_CALLBACK = new ea0(4);
    public static final cj0 ADS_PROVIDER = new cj0();
    public static final AdUtils GLOBAL = new AdUtils();
    public static final int[] NAV_ACTIVITY_ATTRS = {android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
    public static final int[] NAV_HOST_ATTRS = {R.attr.navGraph};
    public static final int[] NAV_INCLUDE_ATTRS = {R.attr.graph};
    public static final AdUtils PRIMARY = new AdUtils();

    public static final void parseSeiMessages(long timeUs, rc1 buffer, e0_2[] outputs) {
        // Loops while more than one byte remains, since a message needs at least a type byte and a
        // size byte; c - b serves as the remaining count and b as the read position.
        while (buffer.c - buffer.b > 1) {
            int value;
            int payloadType = 0;
            // Type and size use a running-sum coding: each 255 adds 255 and reading continues, and
            // the first smaller value ends it, so bytes 255, 255, 3 give 513. Running out of bytes
            // sets -1.
            do {
                if (buffer.c - buffer.b == 0) {
                    payloadType = -1;
                    break;
                }
                value = buffer.m();
                payloadType += value;
            } while (value == 255);
            int payloadSize = 0;
            do {
                if (buffer.c - buffer.b == 0) {
                    payloadSize = -1;
                    break;
                }
                value = buffer.m();
                payloadSize += value;
            } while (value == 255);
            int position = buffer.b;
            int nextPosition = position + payloadSize;
            // A size of -1, or one past the remaining bytes, abandons the rest of the unit; with 5
            // bytes left and size 8 it jumps to the limit, which also ends the outer loop.
            if (payloadSize == -1 || payloadSize > buffer.c - position) {
                r71.c("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = buffer.c;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int headerByte = buffer.m();
                int headerShort = buffer.p();
                int identifier = headerShort == 49 ? buffer.h() : 0;
                int typeByte = buffer.m();
                if (headerShort == 47) {
                    buffer.f(1);
                }
                // Every check must pass; any other header value leaves matches false and the
                // payload is skipped unread.
                boolean matches = headerByte == 181 && (headerShort == 49 || headerShort == 47) && typeByte == 3;
                if (headerShort == 49) {
                    // 1195456820 is "GA94" as four ASCII bytes
                    matches &= identifier == 1195456820;
                }
                if (matches) {
                    consumeCeaPayload(timeUs, buffer, outputs);
                }
            }
            // Jumps to the end of the declared payload whatever was consumed above, so a partly
            // read or skipped payload never misaligns the next message.
            buffer.e(nextPosition);
        }
    }

    public static final void consumeCeaPayload(long timeUs, rc1 buffer, e0_2[] outputs) {
        // Bit 64 gates the payload and the low five bits give the number of three-byte entries, so
        // flags 0x45 means 5 entries and 15 bytes.
        int flags = buffer.m();
        if ((flags & 64) != 0) {
            int count = flags & 31;
            // One byte after the flags is skipped before the entries begin.
            buffer.f(1);
            int start = buffer.b;
            for (e0_2 output : outputs) {
                int size = count * 3;
                // Rewinds to the entry start for each output so every output receives the same
                // bytes; with no outputs nothing past the skipped byte is read.
                buffer.e(start);
                output.b(size, buffer);
                // -9223372036854775807L marks an unset time
                if (timeUs != -9223372036854775807L) {
                    output.d(timeUs, 1, size, 0, null);
                }
            }
        }
    }

    @Override
    public final Object a_6() {
        List entries = ProtoRegistry.entries;
        return pa.q.a_6().q();
    }

    /**
     * Drops repeated cycles of frames beyond the tenth repetition. map holds the latest index each
     * frame was seen at; when a frame recurs at distance L and the next L frames equal the L
     * before it, the block counts as one repetition. For A,B repeated 12 times, the first block is
     * copied as new frames, the next nine blocks are copied and the last two are skipped, giving
     * 20 frames.
     */
    @Override
    public final StackTraceElement[] b(StackTraceElement[] elements) {
        int next;
        HashMap map = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int trimmedLength = 0;
        int repeatCount = 1;
        for (int index = 0; index < elements.length; index = next + 1) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) map.get(element);
            boolean repeated = false;
            if (previous != null) {
                int length = index - previous.intValue();
                // A repeat is only considered when a whole block of the same length fits before
                // the end of the array.
                if (index + length <= elements.length) {
                    repeated = true;
                    for (int offset = 0; offset < length; offset++) {
                        if (!elements[previous.intValue() + offset].equals(elements[index + offset])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int cycleLength = index - previous.intValue();
                // Keep at most ten repetitions of a cycle
                if (repeatCount < 10) {
                    System.arraycopy(elements, index, trimmed, trimmedLength, cycleLength);
                    trimmedLength += cycleLength;
                    repeatCount++;
                }
                // Skips past the whole block whether it was copied or not; the loop's increment
                // then lands on the frame after it.
                next = index + cycleLength - 1;
            } else {
                trimmed[trimmedLength] = elements[index];
                trimmedLength++;
                // A non-repeating frame resets the count, so each later cycle gets its own ten
                // repetitions.
                repeatCount = 1;
                next = index;
            }
            // Only the first frame of a skipped block is recorded, so later distances are measured
            // from block starts.
            map.put(element, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // The input array itself comes back when nothing was dropped.
        return trimmedLength < elements.length ? result : elements;
    }

    /**
     * Converts serialized AES-EAX key data into a key object: it checks the type URL, parses the
     * key message, validates version, key length and IV length, then builds parameters and the
     * key. A y62 from parsing becomes a GeneralSecurityException with a fixed message.
     */
    @Override
    public final Object c(az1 keyData) throws GeneralSecurityException {
        oy1 registry = qu1.a;
        if (!((yy1) keyData).p.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            d12 key = d12.z(((yy1) keyData).r, z52.c);
            // Any version other than 0 is rejected before sizes are checked.
            if (key.w() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            pr0 parametersBuilder = new pr0();
            int keySize = key.B().l();
            // Key length in bytes must be 16, 24 or 32; a 20-byte key, for example, throws here.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
            }
            parametersBuilder.p = keySize;
            int ivSize = key.A().w();
            if (ivSize != 12 && ivSize != 16) {
                throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
            }
            parametersBuilder.q = ivSize;
            // The third parameter is fixed at 16 rather than read from the key.
            parametersBuilder.r = 16;
            ou1 prefixType = null;
            // Ordinals 2 and 4 map to the same prefix type; ordinal 0 and any unmapped value
            // throw.
            switch (OutputPrefixMapper.ordinal(((yy1) keyData).t)) {
                case 1:
                    prefixType = ou1.b;
                    break;
                case 2:
                case 4:
                    prefixType = ou1.c;
                    break;
                case 3:
                    prefixType = ou1.d;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + q.d(((yy1) keyData).t));
            }
            parametersBuilder.s = prefixType;
            pu1 parameters = parametersBuilder.b();
            iu1 keyBuilder = new iu1();
            keyBuilder.a = parameters;
            // The raw key bytes pass through Base64Encoder.encode before being stored in the
            // builder.
            keyBuilder.b = Base64Encoder.encode(key.B().g());
            // This value comes from the outer key data's u field, not from the parsed key message.
            keyBuilder.c = ((yy1) keyData).u;
            return keyBuilder.a();
        } catch (y62 e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    /**
     * Stores the radius and the host's two flags on the background drawable, recomputing bounds
     * and redrawing only when one of them differs from what the drawable holds, then always
     * recomputes padding. The delegate must be a CardViewHostRef whose background is a
     * RoundRectDrawable, or the casts throw.
     */
    public final void updateCardRadius(CardViewDelegate cardViewDelegate, float f) {
        CardViewHostRef cardViewHostRef = (CardViewHostRef) cardViewDelegate;
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) cardViewHostRef.background;
        boolean useCompatPadding = cardViewHostRef.host.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewHostRef.host.getPreventCornerOverlap();
        if (f != roundRectDrawable.radius || roundRectDrawable.compatPadding != useCompatPadding || roundRectDrawable.preventOverlap != preventCornerOverlap) {
            roundRectDrawable.radius = f;
            roundRectDrawable.compatPadding = useCompatPadding;
            roundRectDrawable.preventOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        updateCardPadding(cardViewHostRef);
    }

    /**
     * Without compat padding the shadow padding is zero. Otherwise horizontal padding is the
     * radius, plus (1 - COS_45) times the shadow size when corner overlap is prevented, and
     * vertical padding uses 1.5 times the radius the same way; both are rounded up. With overlap
     * not prevented and radius 10 this gives 10 and 15, passed as (10, 15, 10, 15).
     */
    public final void updateCardPadding(CardViewDelegate cardViewDelegate) {
        CardViewHostRef cardViewHostRef = (CardViewHostRef) cardViewDelegate;
        if (!cardViewHostRef.host.getUseCompatPadding()) {
            cardViewHostRef.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float f = ((RoundRectDrawable) cardViewHostRef.background).radius;
        float f2 = ((RoundRectDrawable) cardViewHostRef.background).shadowSize;
        CardViewHost cardViewHost = cardViewHostRef.host;
        float horizontal;
        if (cardViewHost.getPreventCornerOverlap()) {
            horizontal = (float) ((1.0 - ShadowConstants.COS_45) * f2 + f);
        } else {
            int shadowInset = ShadowConstants.SHADOW_INSET;
            horizontal = f;
        }
        int iCeil = (int) Math.ceil(horizontal);
        boolean preventCornerOverlap = cardViewHost.getPreventCornerOverlap();
        float f3 = f * 1.5f;
        int iCeil2 = (int) Math.ceil(preventCornerOverlap ? (float) ((1.0 - ShadowConstants.COS_45) * f2 + f3) : f3);
        cardViewHostRef.setShadowPadding(iCeil, iCeil2, iCeil, iCeil2);
    }

    /**
     * Scrambles an int with a multiply, a left rotation by 15 bits and a second multiply. The
     * products are taken in long and truncated, which keeps the same low 32 bits as int
     * multiplication; hashCode(0) is 0.
     */
    public static int hashCode(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    @Override
    public final void a_7() {
    }

    /**
     * Logs the signals pretty-printed with an indent of 2 and returns the same object unchanged;
     * toString(2) is what can throw JSONException.
     */
    @Override
    public final Object e_5(Object obj) throws JSONException {
        JSONObject signals = (JSONObject) obj;
        Logger.log("GMS AdRequest Signals: ");
        Logger.log(signals.toString(2));
        return signals;
    }

    /**
     * Any argument that is not an AdSessionHandle throws ClassCastException.
     */
    @Override
    public final void e(Object obj) {
        ((AdSessionHandle) obj).end();
    }

    /**
     * Ignores its arguments and never invokes the callback.
     */
    @Override
    public final void f(boolean enabled, Context context, bh0 callback) {
    }

    /**
     * Returns true only when the APK has exactly one signer entry whose first certificate hashes
     * to a stored digest. A digest mismatch returns false, while an unsigned or unreadable file
     * throws.
     */
    public static boolean verifyApkSignature(File file) throws GeneralSecurityException {
        X509Certificate[][] certificates;
        try {
            certificates = g7_2.a(file.getAbsolutePath());
        } catch (e7_2 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e2) {
            throw new GeneralSecurityException("Failed to verify signatures", e2);
        }
        // Any count other than one throws, zero included.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the signer's chain is hashed.
        Certificate certificate = certificates[0][0];
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        // The second certificate is accepted only on non-user builds
        return Arrays.equals(SIGNING_CERT_SHA256, digest)
                || (!"user".equals(Build.TYPE) && Arrays.equals(DEV_BUILD_CERT_SHA256, digest));
    }

    /**
     * Returns a one-element set holding an hk0 built from both arguments when the Boolean from
     * il.a.e() is true, otherwise an immutable empty set.
     */
    public static final Set buildOptionalSet(os0 source, z20 attribution) {
        if ((Boolean)il.a.e()) {
            return Collections.singleton(new hk0(source, attribution));
        } else {
            return Collections.emptySet();
        }
    }
    /**
     * 32-byte digests that verifyApkSignature compares with the signing certificate's SHA-256.
     */
    public static final byte[] SIGNING_CERT_SHA256 = {61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74};
    public static final byte[] DEV_BUILD_CERT_SHA256 = {-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83};

}
