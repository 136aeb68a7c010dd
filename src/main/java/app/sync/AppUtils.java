/*
 * Collects SIM phonebook entries and exports phone contacts as vCard text, writes given vCard text
 * to a cache file and hands it to the system viewer, and renders a QR Code that points at a local
 * HTTP address. SIM entries are read through the icc content provider, with one URI per active
 * subscription, then sorted. Exported cards go to an app-private file. The QR content is a Base64
 * JSON profile with an http URL built from the Wi-Fi IPv4 address and port 8080, plus the Wi-Fi
 * name, encoded by an inlined ZXing QR pipeline. MainActivity.vcardVersion is shared: buildVCard
 * and exportContacts each fill it in when it is null, and importVCard throttles repeat imports
 * through lastImportTime.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.common.StringUtils;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.BlockPair;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.MaskUtil;
import com.google.zxing.qrcode.encoder.MatrixUtil;
import com.google.zxing.qrcode.encoder.MinimalEncoder;
import com.mellalor.synccontact.MainActivity;

import enumutil.EnumUnboxing;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public final class AppUtils {
    public static String pendingText;
    /**
     * Set to the current time when the class is initialized, so importVCard also ignores an import
     * attempted within two seconds of that moment. After that, importVCard moves it forward only
     * when an import reaches the viewer intent.
     */
    public static Timestamp lastImportTime;
    public static boolean importing;
    public static int pendingCount;
    public static String remoteHost;
    public static int remotePort;
    public static boolean initialized;

    static {
        lastImportTime = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Returns SIM contacts only. If the subscription list cannot be read, is null, or has at most
     * one entry, the default icc/adn URI is queried. With two or more active subscriptions, each
     * subscription's own subId URI is read and the results are concatenated.
     */
    public static ArrayList<ContactEntry> readContacts(Context context) {
        List<SubscriptionInfo> subscriptions;
        try {
            subscriptions = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        } catch (Exception e) {
            Log.e("subscriptionManager", " ", e);
            subscriptions = null;
        }

        ArrayList<ContactEntry> contacts;
        // A null list, an empty list and a single subscription all take the default URI in the
        // else branch.
        if (subscriptions != null && subscriptions.size() > 1) {
            contacts = new ArrayList<>();
            // one SIM phonebook per active subscription
            for (int i = 0; i < subscriptions.size(); i++) {
                // readSimContacts returns an empty list when its query fails, so an unreadable SIM
                // adds nothing. Any other exception for one subscription is logged and the loop
                // moves on to the next SIM.
                try {
                    contacts.addAll(readSimContacts(context,
                            "content://icc/adn/subId/" + subscriptions.get(i).getSubscriptionId()));
                } catch (Exception e) {
                    Log.e("ReadSIMContacts", "get sim contacts", e);
                }
            }
        } else {
            contacts = readSimContacts(context, "content://icc/adn");
        }

        try {
            // ContactComparator decides the final order. If sorting throws, the list is returned
            // as concatenated, which is each URI's own name-collated order.
            Collections.sort(contacts, ContactComparator.INSTANCE);
        } catch (Exception e) {
            Log.e("ReadPhoneContacts", " ", e);
        }
        return contacts;
    }

    /**
     * Queues a download through the system DownloadManager after deleting any existing file at
     * fileName. Returns the id from enqueue, or -1 if any step throws, for example
     * FileProvider.getUriForFile rejecting a path outside its configured roots.
     */
    public static long downloadFile(Context context, String url, String fileName) {
        try {
            Log.d("downloadFile", "filename: " + fileName);
            // "download" is the system service name for DownloadManager.
            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setVisibleInDownloadsUi(false);
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }

            request.setDestinationUri(FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file));
            request.setDestinationInExternalFilesDir(context, "", file.getName());
            return downloadManager.enqueue(request);
        } catch (Exception e) {
            Log.e("downloadFile", "", e);
            return -1;
        }
    }

    /**
     * Encodes contents as a QR Code and renders it into a fixed 200 by 200 bitmap. The steps are:
     * choose mode and version, build the header and data bits, terminate and pad them, split them
     * into Reed-Solomon blocks, interleave, score all eight masks, and scale the winning matrix
     * into a bit grid. Throws IllegalArgumentException for empty contents and WriterException when
     * the data exceeds the capacity of the chosen or any version.
     */
    public static Bitmap createQrBitmap(String contents) throws WriterException {
        // The table receives only the character-set entry, so every other hint lookup below takes
        // its default: error-correction value 1, margin 4, no GS1, no compact mode, no fixed
        // version and no fixed mask.
        Hashtable hints = new Hashtable<>();
        EncodeHintType characterSetHint = EncodeHintType.CHARACTER_SET;
        hints.put(characterSetHint, "UTF-8");
        // An empty string is rejected before any encoding work starts.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
        int ecLevel;
        if (hints.containsKey(errorCorrectionHint)) {
            ecLevel = ErrorCorrectionLevel.valueOf(hints.get(errorCorrectionHint).toString());
        } else {
            ecLevel = 1;
        }

        EncodeHintType marginHint = EncodeHintType.MARGIN;
        int margin;
        if (hints.containsKey(marginHint)) {
            margin = Integer.parseInt(hints.get(marginHint).toString());
        } else {
            margin = 4;
        }

        Mode byteMode = Mode.BYTE;
        EncodeHintType gs1Hint = EncodeHintType.GS1_FORMAT;
        boolean hasGs1Hint = hints.containsKey(gs1Hint);
        int blockIndex = 0;
        boolean gs1;
        if (hasGs1Hint && Boolean.parseBoolean(hints.get(gs1Hint).toString())) {
            gs1 = true;
        } else {
            gs1 = false;
        }
        EncodeHintType compactHint = EncodeHintType.QR_COMPACT;
        boolean compact = hints.containsKey(compactHint) && Boolean.parseBoolean(hints.get(compactHint).toString());
        Charset defaultCharset = Encoder.DEFAULT_BYTE_MODE_ENCODING;
        boolean hasCharsetHint = hints.containsKey(characterSetHint);
        Charset charset;
        // With the "UTF-8" hint present, charset is UTF-8 rather than Encoder's default byte-mode
        // charset.
        if (hasCharsetHint) {
            charset = Charset.forName(hints.get(characterSetHint).toString());
        } else {
            charset = defaultCharset;
        }

        // Stays -1 unless the compact branch finds a version range its encoding fits into.
        int bestVersionIndex = -1;
        BitArray headerAndDataBits;
        Version version;
        // In the compact branch, MinimalEncoder computes a mixed-mode segmentation for each of
        // three version ranges, and the smallest result that fits is kept.
        if (compact) {
            Charset priorityCharset = charset.equals(defaultCharset) ? null : charset;
            MinimalEncoder minimalEncoder = new MinimalEncoder(contents, priorityCharset, gs1, ecLevel);
            // small, medium and large version ranges
            Version[] versions = {MinimalEncoder.getVersion(1), MinimalEncoder.getVersion(2), MinimalEncoder.getVersion(3)};
            MinimalEncoder.ResultList[] results = {
                    minimalEncoder.encodeSpecificVersion(versions[0]),
                    minimalEncoder.encodeSpecificVersion(versions[1]),
                    minimalEncoder.encodeSpecificVersion(versions[2])
            };
            // Keeps the result with the fewest bits among those that fit their own version at this
            // error-correction level. The comparison is strict, so on a tie the earlier, smaller
            // range wins.
            int smallestSize = Integer.MAX_VALUE;
            for (int n = 0; n < 3; n++) {
                MinimalEncoder.ResultList result = results[n];
                int size = result.getSize(result.version);
                if (Encoder.willFit(size, versions[n], minimalEncoder.ecLevel) && size < smallestSize) {
                    smallestSize = size;
                    bestVersionIndex = n;
                }
            }
            if (bestVersionIndex < 0) {
                throw new WriterException("Data too big for any version");
            }

            MinimalEncoder.ResultList resultList = results[bestVersionIndex];
            headerAndDataBits = new BitArray();
            // Each node becomes a 4-bit mode indicator, then a character count sized for the
            // chosen version if the node has characters. After that comes either an 8-bit ECI
            // designator or the node's encoded text segment.
            for (MinimalEncoder.ResultList.ResultNode node
                    : (ArrayList<MinimalEncoder.ResultList.ResultNode>) resultList.list) {
                headerAndDataBits.appendBits(node.mode.bits, 4);
                if (node.characterLength > 0) {
                    headerAndDataBits.appendBits(node.getCharacterCountIndicator(),
                            node.mode.getCharacterCountBits(resultList.version));
                }
                // ECI nodes carry no text. continue skips the segment append, so only the
                // designator is written.
                if (node.mode == Mode.ECI) {
                    ECIEncoderSet encoderSet = minimalEncoder.encoders;
                    int encoderIndex = node.charsetEncoderIndex;
                    Charset eciCharset = encoderSet.encoders[encoderIndex].charset();
                    headerAndDataBits.appendBits(
                            ((CharacterSetECI) CharacterSetECI.NAME_TO_ECI.get(eciCharset.name())).values[0], 8);
                    continue;
                }
                int characterLength = node.characterLength;
                if (characterLength > 0) {
                    String text = minimalEncoder.stringToEncode;
                    int fromPosition = node.fromPosition;
                    // fromPosition and characterLength index into MinimalEncoder's string. For
                    // example, position 3 with length 5 takes characters 3 through 7.
                    String segment = text.substring(fromPosition, characterLength + fromPosition);
                    Mode nodeMode = node.mode;
                    ECIEncoderSet encoderSet = minimalEncoder.encoders;
                    int encoderIndex = node.charsetEncoderIndex;
                    Encoder.appendBytes(segment, nodeMode, headerAndDataBits,
                            encoderSet.encoders[encoderIndex].charset());
                }
            }
            version = resultList.version;
        } else {
            Mode mode;
            // Kanji mode is used only when the charset is Shift_JIS and every character is a
            // double-byte Kanji. Otherwise the scan below picks the narrowest mode that covers all
            // characters.
            if (!StringUtils.SHIFT_JIS_CHARSET.equals(charset) || !Encoder.isOnlyDoubleByteKanji(contents)) {
                int position = 0;
                boolean hasAlphanumeric = false;
                boolean hasNumeric = false;
                // Scans once: digits set hasNumeric, other characters with an alphanumeric code
                // set hasAlphanumeric, and the first character in neither set falls through to
                // byte mode. At the end, any alphanumeric character yields ALPHANUMERIC, otherwise
                // digits only yield NUMERIC. For example, "123" gives NUMERIC, "AB-12" gives
                // ALPHANUMERIC, and "ab" gives BYTE because lowercase letters have no alphanumeric
                // code.
                while (true) {
                    if (position < contents.length()) {
                        char ch = contents.charAt(position);
                        if (ch >= '0' && ch <= '9') {
                            hasNumeric = true;
                            position++;
                            continue;
                        }
                        if (Encoder.getAlphanumericCode(ch) != -1) {
                            hasAlphanumeric = true;
                            position++;
                            continue;
                        }
                    } else {
                        if (hasAlphanumeric) {
                            mode = Mode.ALPHANUMERIC;
                            break;
                        }
                        if (hasNumeric) {
                            mode = Mode.NUMERIC;
                            break;
                        }
                    }
                    mode = byteMode;
                    break;
                }
            } else {
                mode = Mode.KANJI;
            }

            BitArray headerBits = new BitArray();
            // An ECI header is added only in byte mode with a charset hint, and only when the
            // charset has an ECI entry. It is the 4-bit ECI mode indicator 7 followed by the 8-bit
            // designator, so a reader knows how to decode the bytes.
            if (mode == byteMode && hasCharsetHint) {
                CharacterSetECI eci = (CharacterSetECI) CharacterSetECI.NAME_TO_ECI.get(charset.name());
                if (eci != null) {
                    headerBits.appendBits(7, 4);
                    headerBits.appendBits(eci.values[0], 8);
                }
            }

            // 5 is the 4-bit FNC1-in-first-position indicator that marks GS1-formatted data. It
            // comes after any ECI header and before the data's mode indicator.
            if (gs1) {
                headerBits.appendBits(5, 4);
            }

            headerBits.appendBits(mode.bits, 4);

            BitArray dataBits = new BitArray();
            // Data bits are built separately so their length is known before a version is chosen,
            // and so the character count can be inserted ahead of them later.
            Encoder.appendBytes(contents, mode, dataBits, charset);

            EncodeHintType versionHint = EncodeHintType.QR_VERSION;
            if (hints.containsKey(versionHint)) {
                version = Version.getVersionForNumber(Integer.parseInt(hints.get(versionHint).toString()));
                if (!Encoder.willFit(Encoder.calculateBitsNeeded(mode, headerBits, dataBits, version), version, ecLevel)) {
                    throw new WriterException("Data too big for requested version");
                }
            } else {
                // Version selection runs twice. The first pass sizes the bits with version 1's
                // count-field width. The second re-sizes them with the provisional version's
                // width, because larger versions use longer count fields, which can push the data
                // up one more version.
                version = Encoder.chooseVersion(Encoder.calculateBitsNeeded(mode, headerBits, dataBits,
                        Encoder.chooseVersion(Encoder.calculateBitsNeeded(mode, headerBits, dataBits,
                                Version.getVersionForNumber(1)), ecLevel)), ecLevel);
            }

            headerAndDataBits = new BitArray();
            headerAndDataBits.appendBitArray(headerBits);

            int numLetters;
            // Byte mode counts encoded bytes, so a character that takes two bytes in UTF-8, such
            // as "é", counts as 2. The other modes count characters.
            if (mode == byteMode) {
                numLetters = dataBits.getSizeInBytes();
            } else {
                numLetters = contents.length();
            }

            // The count must fit in the mode's count field for this version. With an 8-bit field
            // the limit is 256, so 256 bytes throws "256 is bigger than 255".
            int countBits = mode.getCharacterCountBits(version);
            int limit = 1 << countBits;
            if (numLetters >= limit) {
                limit--;
                String message = numLetters + " is bigger than " + limit;
                throw new WriterException(message);
            }
            headerAndDataBits.appendBits(numLetters, countBits);
            headerAndDataBits.appendBitArray(dataBits);
        }

        // terminate and pad the data to the version's capacity
        Version.ECBlocks ecBlocks = version.ecBlocks[EnumUnboxing.ordinal(ecLevel)];
        // Data capacity is the total codewords minus the EC codewords of all blocks. For example,
        // 134 total with 4 blocks of 18 EC bytes leaves 134 - 72 = 62 data bytes, which is 496
        // bits.
        int totalCodewords = version.totalCodewords;
        int ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock;
        Version.ECB[] blockGroups = ecBlocks.ecBlocks;
        int numBlocks = 0;
        for (Version.ECB group : blockGroups) {
            numBlocks += group.count;
        }
        int numDataBytes = totalCodewords - ecCodewordsPerBlock * numBlocks;
        int capacity = numDataBytes * 8;
        if (headerAndDataBits.size > capacity) {
            String message = "data bits cannot fit in the QR Code" + headerAndDataBits.size + " > " + capacity;
            throw new WriterException(message);
        }
        // Terminator: up to four zero bits, but only as many as remain before capacity. A stream 2
        // bits short of capacity gets 2.
        for (int n = 0; n < 4 && headerAndDataBits.size < capacity; n++) {
            headerAndDataBits.appendBit(false);
        }
        // Then zero bits up to the next byte boundary. 203 bits have 203 & 7 = 3 partial bits,
        // gain 5, and reach 208.
        int partialBits = headerAndDataBits.size & 7;
        if (partialBits > 0) {
            for (; partialBits < 8; partialBits++) {
                headerAndDataBits.appendBit(false);
            }
        }
        // The remaining bytes alternate 236 and 17, the standard QR pad codewords 0xEC and 0x11,
        // starting with 236. Two missing bytes become 236, 17.
        int padBytes = numDataBytes - headerAndDataBits.getSizeInBytes();
        for (int n = 0; n < padBytes; n++) {
            headerAndDataBits.appendBits((n & 1) == 0 ? 236 : 17, 8);
        }
        if (headerAndDataBits.size != capacity) {
            throw new WriterException("Bits size does not equal capacity");
        }

        // split into Reed-Solomon blocks and compute error correction bytes
        int numTotalBytes = version.totalCodewords;
        Version.ECB[] rsBlockGroups = ecBlocks.ecBlocks;
        int numRsBlocks = 0;
        for (Version.ECB group : rsBlockGroups) {
            numRsBlocks += group.count;
        }
        if (headerAndDataBits.getSizeInBytes() != numDataBytes) {
            throw new WriterException("Number of bits and data bytes does not match");
        }
        ArrayList<BlockPair> blocks = new ArrayList<>(numRsBlocks);
        int maxDataBytes = 0;
        int maxEcBytes = 0;
        int dataBytesOffset = 0;
        // Each pass builds one block: it takes its slice of data bytes starting at
        // dataBytesOffset, computes the EC bytes by polynomial division, then advances the offset
        // by the block's data size.
        while (blockIndex < numRsBlocks) {
            int[] dataBytesInBlock = new int[1];
            int[] ecBytesInBlock = new int[1];
            if (blockIndex >= numRsBlocks) {
                throw new WriterException("Block ID too large");
            }
            // Blocks fall into two groups, and each group-2 block holds one more data byte. With
            // 134 total bytes, 4 blocks and 62 data bytes: 134 % 4 = 2 blocks in group 2 and 2 in
            // group 1. Group 1 gets 62 / 4 = 15 data and 33 - 15 = 18 EC bytes, group 2 gets 16
            // data and 34 - 16 = 18 EC bytes, and (16+18)*2 + (15+18)*2 = 134.
            int numRsBlocksInGroup2 = numTotalBytes % numRsBlocks;
            int numRsBlocksInGroup1 = numRsBlocks - numRsBlocksInGroup2;
            int numTotalBytesInGroup1 = numTotalBytes / numRsBlocks;
            int numDataBytesInGroup1 = numDataBytes / numRsBlocks;
            int numDataBytesInGroup2 = numDataBytesInGroup1 + 1;
            int numEcBytesInGroup1 = numTotalBytesInGroup1 - numDataBytesInGroup1;
            int numEcBytesInGroup2 = numTotalBytesInGroup1 + 1 - numDataBytesInGroup2;
            // These checks guard the split: both groups must share one EC size, the group counts
            // must add up to numRsBlocks, and the block sizes must reproduce the total byte count.
            if (numEcBytesInGroup1 != numEcBytesInGroup2) {
                throw new WriterException("EC bytes mismatch");
            }
            if (numRsBlocks != numRsBlocksInGroup1 + numRsBlocksInGroup2) {
                throw new WriterException("RS blocks mismatch");
            }
            if (numTotalBytes != (numDataBytesInGroup2 + numEcBytesInGroup2) * numRsBlocksInGroup2
                    + (numDataBytesInGroup1 + numEcBytesInGroup1) * numRsBlocksInGroup1) {
                throw new WriterException("Total bytes mismatch");
            }
            // Lower block indexes fall in group 1, so the shorter blocks come first in the stream.
            if (blockIndex < numRsBlocksInGroup1) {
                dataBytesInBlock[0] = numDataBytesInGroup1;
                ecBytesInBlock[0] = numEcBytesInGroup1;
            } else {
                dataBytesInBlock[0] = numDataBytesInGroup2;
                ecBytesInBlock[0] = numEcBytesInGroup2;
            }

            int size = dataBytesInBlock[0];
            byte[] dataBytes = new byte[size];
            // Reads each data byte most significant bit first. Bits 1,0,1,1,0,0,0,0 give 176.
            int bitOffset = dataBytesOffset * 8;
            for (int n = 0; n < size; n++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    if (headerAndDataBits.get(bitOffset)) {
                        value |= 1 << 7 - bit;
                    }
                    bitOffset++;
                }
                dataBytes[n] = (byte) value;
            }

            int numEcBytes = ecBytesInBlock[0];
            int totalInBlock = size + numEcBytes;
            // toEncode holds the data bytes, masked to 0..255, in front, and receives the EC bytes
            // in its last numEcBytes slots.
            int[] toEncode = new int[totalInBlock];
            for (int n = 0; n < size; n++) {
                toEncode[n] = dataBytes[n] & 0xff;
            }
            GenericGF field = GenericGF.QR_CODE_FIELD_256;
            ReedSolomonEncoder rsEncoder = new ReedSolomonEncoder(field);
            if (numEcBytes == 0) {
                throw new IllegalArgumentException("No error correction bytes");
            }
            int dataLength = totalInBlock - numEcBytes;
            if (dataLength <= 0) {
                throw new IllegalArgumentException("No data bytes provided");
            }
            // extend the cached generator polynomials up to the needed degree
            if (numEcBytes >= rsEncoder.cachedGenerators.size()) {
                // The generator of degree d is the previous one times (x + α^(d - 1 +
                // generatorBase)); monomial holds that factor as [1, expTable[exponent]]. Each new
                // degree is appended, so list index numEcBytes ends up holding the generator of
                // that degree.
                List cachedGenerators = rsEncoder.cachedGenerators;
                GenericGFPoly lastGenerator = (GenericGFPoly) cachedGenerators.get(cachedGenerators.size() - 1);
                for (int degree = rsEncoder.cachedGenerators.size(); degree <= numEcBytes; degree++) {
                    GenericGF gf = rsEncoder.field;
                    int[] monomial = new int[2];
                    monomial[0] = 1;
                    int exponent = degree - 1 + gf.generatorBase;
                    monomial[1] = gf.expTable[exponent];
                    GenericGFPoly factor = new GenericGFPoly(gf, monomial);
                    if (!lastGenerator.field.equals(gf)) {
                        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                    }
                    // If either factor is the zero polynomial, the product is the field's zero
                    // polynomial.
                    if (!lastGenerator.isZero() && !factor.isZero()) {
                        int[] aCoefficients = lastGenerator.coefficients;
                        int aLength = aCoefficients.length;
                        int[] bCoefficients = factor.coefficients;
                        int bLength = bCoefficients.length;
                        // Schoolbook multiplication: field multiply for each pair of terms, with
                        // XOR as addition in GF(256). Three coefficients times two give 3 + 2 - 1
                        // = 4.
                        int[] product = new int[aLength + bLength - 1];
                        for (int p = 0; p < aLength; p++) {
                            int aCoefficient = aCoefficients[p];
                            for (int q = 0; q < bLength; q++) {
                                int index = p + q;
                                int previous = product[index];
                                product[index] = lastGenerator.field.multiply(aCoefficient, bCoefficients[q]) ^ previous;
                            }
                        }
                        GenericGF productField = lastGenerator.field;
                        lastGenerator = new GenericGFPoly(productField, product);
                    } else {
                        lastGenerator = lastGenerator.field.zero;
                    }
                    rsEncoder.cachedGenerators.add(lastGenerator);
                }
            }
            GenericGFPoly generator = rsEncoder.cachedGenerators.get(numEcBytes);
            int[] infoCoefficients = new int[dataLength];
            System.arraycopy(toEncode, 0, infoCoefficients, 0, dataLength);
            GenericGF rsField = rsEncoder.field;
            // Multiplying the data polynomial by x^numEcBytes frees the low-order terms. The
            // remainder after dividing by the generator is exactly the EC bytes that fill them.
            GenericGFPoly info = new GenericGFPoly(rsField, infoCoefficients).multiplyByMonomial(numEcBytes, 1);
            if (!info.field.equals(generator.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            if (generator.isZero()) {
                throw new IllegalArgumentException("Divide by 0");
            }
            // polynomial division; the remainder holds the error correction bytes
            GenericGFPoly quotient = info.field.zero;
            // getCoefficient takes a degree, so degree length - 1 reads the generator's leading
            // term.
            int leadingTerm = generator.getCoefficient(generator.coefficients.length - 1);
            GenericGF infoField = info.field;
            if (leadingTerm == 0) {
                throw new ArithmeticException();
            }
            // Inverse in GF(256) through the log tables: the inverse of a is α^(255 - log a),
            // indexed as size - log a - 1. For a = 1, log is 0 and expTable[255] is 1.
            int inverseLeadingTerm = infoField.expTable[infoField.size - infoField.logTable[leadingTerm] - 1];
            GenericGFPoly remainder;
            GenericGFPoly term;
            // Each step cancels the remainder's leading term by subtracting the generator, scaled
            // by leading/leadingTerm and shifted by the degree gap. The loop stops once the
            // remainder's degree falls below the generator's or the remainder becomes zero.
            for (remainder = info; remainder.coefficients.length - 1 >= generator.coefficients.length - 1
                    && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
                int[] remainderCoefficients = remainder.coefficients;
                int degreeDifference = remainderCoefficients.length - 1 - (generator.coefficients.length - 1);
                int scale = info.field.multiply(remainder.getCoefficient(remainderCoefficients.length - 1),
                        inverseLeadingTerm);
                term = generator.multiplyByMonomial(degreeDifference, scale);
                GenericGF quotientField = info.field;
                if (degreeDifference < 0) {
                    throw new IllegalArgumentException();
                }
                GenericGFPoly iterationQuotient;
                // The quotient is built up term by term, but only the remainder is read after the
                // loop.
                if (scale == 0) {
                    iterationQuotient = quotientField.zero;
                } else {
                    degreeDifference++;
                    int[] monomialCoefficients = new int[degreeDifference];
                    monomialCoefficients[0] = scale;
                    iterationQuotient = new GenericGFPoly(quotientField, monomialCoefficients);
                }
                quotient = quotient.addOrSubtract(iterationQuotient);
            }
            // Index 1 of the pair is the remainder, whose coefficients are the EC bytes, highest
            // degree first.
            int[] ecCoefficients = (new GenericGFPoly[]{quotient, remainder})[1].coefficients;
            // A remainder with leading zero terms dropped is shorter than numEcBytes, so zeros
            // fill the gap first. With 10 EC bytes and 9 coefficients, there is one leading zero.
            int numZeroCoefficients = numEcBytes - ecCoefficients.length;
            for (int n = 0; n < numZeroCoefficients; n++) {
                toEncode[dataLength + n] = 0;
            }
            System.arraycopy(ecCoefficients, 0, toEncode, dataLength + numZeroCoefficients, ecCoefficients.length);
            byte[] ecBytes = new byte[numEcBytes];
            for (int n = 0; n < numEcBytes; n++) {
                ecBytes[n] = (byte) toEncode[size + n];
            }
            blocks.add(new BlockPair(dataBytes, ecBytes));
            // The maxima bound the interleaving loops, because block sizes differ between groups.
            maxDataBytes = Math.max(maxDataBytes, size);
            maxEcBytes = Math.max(maxEcBytes, numEcBytes);
            dataBytesOffset += dataBytesInBlock[0];
            blockIndex++;
        }
        // After the last block, the offsets must have consumed exactly numDataBytes.
        if (numDataBytes != dataBytesOffset) {
            throw new WriterException("Data bytes does not match offset");
        }

        // interleave data and error correction bytes
        BitArray finalBits = new BitArray();
        // Interleaving takes byte n of every block in turn. With blocks of 15, 15, 16 and 16 data
        // bytes, round 15 takes only from the last two. The EC bytes follow in the same
        // column-by-column order.
        for (int n = 0; n < maxDataBytes; n++) {
            for (BlockPair block : blocks) {
                byte[] blockData = block.dataBytes;
                if (n < blockData.length) {
                    finalBits.appendBits(blockData[n], 8);
                }
            }
        }
        for (int n = 0; n < maxEcBytes; n++) {
            for (BlockPair block : blocks) {
                byte[] blockEc = block.errorCorrectionBytes;
                if (n < blockEc.length) {
                    finalBits.appendBits(blockEc[n], 8);
                }
            }
        }
        if (numTotalBytes != finalBits.getSizeInBytes()) {
            String message = "Interleaving error: " + numTotalBytes + " and " + finalBits.getSizeInBytes() + " differ.";
            throw new WriterException(message);
        }

        // Modules per side are 4 × version + 17, for example 21 for version 1 and 37 for version
        // 5.
        int dimension = version.versionNumber * 4 + 17;
        ByteMatrix matrix = new ByteMatrix(dimension, dimension);
        EncodeHintType maskHint = EncodeHintType.QR_MASK_PATTERN;
        int maskPattern;
        // A hinted mask outside 0..7 is treated as absent, and the search below runs.
        if (hints.containsKey(maskHint)) {
            maskPattern = Integer.parseInt(hints.get(maskHint).toString());
            if (!(maskPattern >= 0 && maskPattern < 8)) {
                maskPattern = -1;
            }
        } else {
            maskPattern = -1;
        }

        // choose the mask pattern with the lowest penalty
        int bestMaskPattern = -1;
        // Each of the eight candidates is drawn into the same matrix, scored, and then overwritten
        // by the next. Ties keep the lower-numbered mask because the comparison is strict.
        if (maskPattern == -1) {
            int minPenalty = Integer.MAX_VALUE;
            for (int candidate = 0; candidate < 8; candidate++) {
                MatrixUtil.buildMatrix(finalBits, ecLevel, version, candidate, matrix);
                // Rule 1 scores runs of same-colored modules, once along rows and once along
                // columns, through MaskUtil.
                int horizontalRule1 = MaskUtil.applyMaskPenaltyRule1Internal(matrix, true);
                int penaltyWithRule1 = MaskUtil.applyMaskPenaltyRule1Internal(matrix, false) + horizontalRule1;

                byte[][] rule2Cells = matrix.bytes;
                int rule2Width = matrix.width;
                int rule2Height = matrix.height;
                int sameColorBlocks = 0;
                // Rule 2 adds 3 for every 2×2 square of one color. Overlapping squares each count,
                // so a solid 3×3 area has 4 squares and scores 12.
                for (int rowIndex = 0; rowIndex < rule2Height - 1; rowIndex++) {
                    byte[] row = rule2Cells[rowIndex];
                    int nextCol;
                    for (int col = 0; col < rule2Width - 1; col = nextCol) {
                        byte value = row[col];
                        nextCol = col + 1;
                        if (value == row[nextCol]) {
                            int nextRow = rowIndex + 1;
                            if (value == rule2Cells[nextRow][col] && value == rule2Cells[nextRow][nextCol]) {
                                sameColorBlocks++;
                            }
                        }
                    }
                }
                int penaltyWithRule2 = sameColorBlocks * 3 + penaltyWithRule1;

                byte[][] rule3Cells = matrix.bytes;
                int rule3Width = matrix.width;
                int rule3Height = matrix.height;
                int y = 0;
                int finderLikePatterns = 0;
                // Rule 3 adds 40 for each dark, light, dark, dark, dark, light, dark run,
                // horizontal or vertical, that has four light modules on at least one side. A run
                // whose before-side leaves the matrix can still count through its after-side.
                while (true) {
                    int x = 0;
                    if (y >= rule3Height) {
                        break;
                    }
                    for (; x < rule3Width; x++) {
                        byte[] row = rule3Cells[y];
                        int patternEnd = x + 6;
                        if (patternEnd < rule3Width && (row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1
                                && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[patternEnd] == 1)) {
                            // Checks the four modules before x. When x is under 4, this side does
                            // not count as light.
                            int from = x - 4;
                            boolean whiteBefore;
                            whiteBeforeCheck: {
                                if (from >= 0 && row.length >= x) {
                                    while (true) {
                                        if (from >= x) {
                                            whiteBefore = true;
                                            break whiteBeforeCheck;
                                        }
                                        if (row[from] == 1) {
                                            break;
                                        }
                                        from++;
                                    }
                                }
                                whiteBefore = false;
                            }
                            if (!whiteBefore) {
                                // The after-side, columns x+7 to x+10, is checked only when the
                                // before-side fails. A side extending past the row end does not
                                // count as light.
                                int after = x + 7;
                                int afterEnd = x + 11;
                                boolean whiteAfter;
                                whiteAfterCheck: {
                                    if (after >= 0 && row.length >= afterEnd) {
                                        while (true) {
                                            if (after >= afterEnd) {
                                                whiteAfter = true;
                                                break whiteAfterCheck;
                                            }
                                            if (row[after] == 1) {
                                                break;
                                            }
                                            after++;
                                        }
                                    }
                                    whiteAfter = false;
                                }
                                if (whiteAfter) {
                                    finderLikePatterns++;
                                }
                            } else {
                                finderLikePatterns++;
                            }
                        }
                        // The same pattern test runs down column x, with MaskUtil.isWhiteVertical
                        // checking the four cells above and below.
                        int columnEnd = y + 6;
                        if (columnEnd < rule3Height && rule3Cells[y][x] == 1 && rule3Cells[y + 1][x] == 0
                                && rule3Cells[y + 2][x] == 1 && rule3Cells[y + 3][x] == 1
                                && rule3Cells[y + 4][x] == 1 && rule3Cells[y + 5][x] == 0
                                && rule3Cells[columnEnd][x] == 1
                                && (MaskUtil.isWhiteVertical(rule3Cells, x, y - 4, y)
                                || MaskUtil.isWhiteVertical(rule3Cells, x, y + 7, y + 11))) {
                            finderLikePatterns++;
                        }
                    }
                    y++;
                }
                int penaltyWithRule3 = finderLikePatterns * 40 + penaltyWithRule2;

                byte[][] rule4Cells = matrix.bytes;
                int rule4Width = matrix.width;
                int rule4Height = matrix.height;
                // Rule 4 scores how far the dark share strays from half, in 5% steps worth 10
                // points each. 441 cells with 250 dark give |500 - 441| = 59, then 59 × 10 / 441 =
                // 1 by integer division, so 10 points.
                int darkCells = 0;
                for (int rowIndex = 0; rowIndex < rule4Height; rowIndex++) {
                    byte[] row = rule4Cells[rowIndex];
                    for (int col = 0; col < rule4Width; col++) {
                        if (row[col] == 1) {
                            darkCells++;
                        }
                    }
                }
                int numTotalCells = matrix.height * matrix.width;
                int penalty = Math.abs(darkCells * 2 - numTotalCells) * 10 / numTotalCells * 10 + penaltyWithRule3;
                if (penalty < minPenalty) {
                    bestMaskPattern = candidate;
                    minPenalty = penalty;
                }
            }
            maskPattern = bestMaskPattern;
        }
        // Rebuilds with the chosen mask, because the matrix still holds the last candidate tried.
        MatrixUtil.buildMatrix(finalBits, ecLevel, version, maskPattern, matrix);

        // scale the matrix with a quiet zone into a 200x200 bit grid
        int inputWidth = matrix.width;
        // Each module becomes a multiple×multiple square, and quietZone covers both sides. Version
        // 1 with margin 4 gives 29 modules; 200 / 29 = 6 pixels per module, and the 126-pixel code
        // starts at (200 - 126) / 2 = 37 on both axes.
        int inputHeight = matrix.height;
        int quietZone = margin * 2;
        int qrWidth = inputWidth + quietZone;
        int qrHeight = quietZone + inputHeight;
        int outputWidth = Math.max(200, qrWidth);
        int outputHeight = Math.max(200, qrHeight);
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int outputY = (outputHeight - inputHeight * multiple) / 2;
        if (outputWidth < 1 || outputHeight < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        // Each output row takes (width + 31) / 32 ints, one bit per pixel, with pixel x at bit x &
        // 31 of word x / 32. 200 pixels need 7 ints per row.
        int rowSize = (outputWidth + 31) / 32;
        int[] bits = new int[rowSize * outputHeight];
        int inputY = 0;
        while (inputY < inputHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < inputWidth) {
                // Only dark modules set bits; light modules and the quiet zone stay zero.
                if (matrix.get(inputX, inputY) == 1) {
                    if (outputY < 0 || outputX < 0) {
                        throw new IllegalArgumentException("Left and top must be nonnegative");
                    }
                    if (multiple < 1 || multiple < 1) {
                        throw new IllegalArgumentException("Height and width must be at least 1");
                    }
                    int right = multiple + outputX;
                    int bottom = multiple + outputY;
                    if (bottom > outputHeight || right > outputWidth) {
                        throw new IllegalArgumentException("The region must fit inside the matrix");
                    }
                    for (int regionY = outputY; regionY < bottom; regionY++) {
                        int offset = rowSize * regionY;
                        for (int regionX = outputX; regionX < right; regionX++) {
                            bits[regionX / 32 + offset] |= 1 << (regionX & 0x1f);
                        }
                    }
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }

        // The bitmap is fixed at 200×200. Set bits become opaque black (ARGB 0xFF000000) and clear
        // bits become white (-1).
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int px = 0; px < 200; px++) {
            for (int py = 0; py < 200; py++) {
                bitmap.setPixel(px, py,
                        (bits[px / 32 + py * rowSize] >>> (px & 0x1f) & 1) != 0 ? -16777216 : -1);
            }
        }
        return bitmap;
    }

    /**
     * Builds a minimal vCard with a formatted name and one telephone line. If
     * MainActivity.vcardVersion is still null it is set to 2.1, so this card and any later export
     * share that version. Lines end with the platform separator, and a trailing blank line
     * separates consecutive cards.
     */
    public static StringBuffer buildVCard(ContactEntry contact) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("BEGIN:VCARD" + System.lineSeparator());
        if(MainActivity.vcardVersion == null) {
            MainActivity.vcardVersion = "2.1";
        }

        buffer.append("VERSION:" + MainActivity.vcardVersion + System.lineSeparator());
        buffer.append("FN;CHARSET=UTF-8:" + contact.name + System.lineSeparator());
        // type 1 maps to HOME, 3 to WORK, and any other value to CELL.
        if(contact.type == 1) {
            buffer.append("TEL;TYPE=HOME,VOICE:" + contact.number + System.lineSeparator());
        }
        else if(contact.type == 3) {
            buffer.append("TEL;TYPE=WORK,VOICE:" + contact.number + System.lineSeparator());
        }
        else {
            buffer.append("TEL;TYPE=CELL,VOICE:" + contact.number + System.lineSeparator());
        }

        buffer.append("END:VCARD" + System.lineSeparator());
        buffer.append(System.lineSeparator());
        return buffer;
    }

    /**
     * Writes the full vCard of each contact that has a phone row, looked up by lookup key, into
     * the app-private file fileName, which mode 0 creates or overwrites. Returns the distinct
     * cards in provider sort_key order. On any failure it returns the cards collected so far and
     * logs the error.
     */
    public static ArrayList<String> exportContacts(Context context, String fileName) {
        StringBuffer allCards = new StringBuffer("");
        String lineSeparator = System.getProperty("line.separator");
        ArrayList<String> cards = new ArrayList<>();
        try (FileOutputStream fileStream = context.openFileOutput(fileName, 0);
             OutputStreamWriter writer = new OutputStreamWriter(fileStream);
             Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, null, null, "sort_key ASC")) {
            StringBuffer pending = new StringBuffer("");
            // The query returns one row per phone number, so a contact with two numbers yields the
            // same lookup key and vCard twice. The contains check below keeps only the first copy.
            while(cursor.moveToNext()) {
                byte[] vcardByteArray = null;
                String lookupKey = cursor.getString(cursor.getColumnIndex("lookup"));
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
                Uri.Builder vcardUriBuilder = uri.buildUpon();
                vcardUriBuilder.appendQueryParameter("remove_duplicate_entries", "true");
                Uri vcardUri = vcardUriBuilder.build();
                // Opens the contact's vCard as an asset stream and reads it fully in 24 KiB chunks
                // into a byte array.
                FileInputStream vcardStream = context.getContentResolver().openAssetFileDescriptor(vcardUri, "r")
                        .createInputStream();

                if(vcardStream != null) {
                    ByteArrayOutputStream vcardBaos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[0x6000];
                    int bytesRead;
                    while((bytesRead = vcardStream.read(buffer)) != -1) {
                        vcardBaos.write(buffer, 0, bytesRead);
                    }
                    vcardByteArray = vcardBaos.toByteArray();
                }
                vcardStream.read(vcardByteArray);
                vcardStream.close();
                pending.append(new String(vcardByteArray));
                int offset = 0;
                // Takes the text up to and including END:VCARD (9 characters) as one card. pending
                // is reset after each row, so text never carries over into the next contact.
                while(true) {
                    String rest = pending.toString().substring(offset);
                    offset = rest.indexOf("END:VCARD");
                    if(offset != -1) {
                        offset += 9;
                        String card = rest.substring(0, offset);
                        // The first card exported while no version is known sets
                        // MainActivity.vcardVersion, which buildVCard then reuses.
                        if(MainActivity.vcardVersion == null) {
                            // take the version from the first card, default 2.1
                            String version = "2.1";
                            try {
                                String[] lines = card.split(System.lineSeparator(), -1);
                                for (int n = 0; n < lines.length; n++) {
                                    // 8 is the length of "VERSION:", so a line "VERSION:3.0"
                                    // yields "3.0". An empty value keeps the default and scanning
                                    // continues. Any exception also leaves 2.1.
                                    int versionIndex = lines[n].indexOf("VERSION:");
                                    if (versionIndex != -1) {
                                        String value = lines[n].substring(versionIndex + 8).trim();
                                        if (!value.isEmpty()) {
                                            version = value.trim();
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                            MainActivity.vcardVersion = version;
                        }

                        // Duplicates are matched on the exact text, so two cards that differ only
                        // in whitespace are both kept and written.
                        if(!cards.contains(card.toString())) {
                            cards.add(card);
                            allCards.append(card + lineSeparator);
                            writer.write(card);
                            writer.write(lineSeparator);
                            ++offset;
                        }

                        if(offset < pending.length()) {
                            continue;
                        }
                    }

                    pending = new StringBuffer("");
                    break;
                }
            }

            writer.close();
            Log.d("MainActivity", "all contacts save to file: ");
            return cards;
        }
        catch(Exception e) {
            Log.e("MainActivity", "error: ", e);
            return cards;
        }
    }

    /**
     * Reads name and number columns from an icc phonebook URI, sorted by name with localized
     * collation. A failed query returns an empty list. Any exception reading a row's columns skips
     * that row. An exception while moving the cursor ends the loop and keeps the rows already
     * read. The cursor is closed in both cases.
     */
    @SuppressLint("Range")
    public static ArrayList<ContactEntry> readSimContacts(Context context, String uriString) {
        Cursor cursor;
        Log.d("ReadSIMContacts", "Trying to get contacts from: " + uriString);
        ArrayList<ContactEntry> contacts = new ArrayList<>();
        Uri uri = Uri.parse(uriString);
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, " name COLLATE LOCALIZED ASC");
        }
        catch(Exception e) {
            Log.e("ReadSIMContacts", "", e);
            return contacts;
        }

        if(cursor != null) {
            try {
                while(cursor.moveToNext()) {
                    String name;
                    String number;
                    try {
                        name = cursor.getString(cursor.getColumnIndex("name"));
                        number = cursor.getString(cursor.getColumnIndex("number"));
                    }
                    catch(Exception e) {
                        Log.e("copy2sim read sim err:", "", e);
                        continue;
                    }

                    ContactEntry contact = new ContactEntry(name, number);
                    contacts.add(contact);
                }
            }
            catch(Exception e) {
                Log.d("ReadSIMContacts 4", e.toString());
            }

            cursor.close();
        }

        return contacts;
    }

    /**
     * Returns true only when both location permissions are already granted. Otherwise it requests
     * both with request code 2 and returns false at once; the grant arrives later through the
     * activity's permission callback, so callers must check again. An exception counts as granted.
     */
    public static boolean checkLocationPermission(Activity activity) {
        try {
            // Both permissions are requested together with request code 2.
            if((ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_DENIED)
                    || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, 2);
                return false;
            }

            return true;
        }
        catch(Exception e) {
            return true;
        }
    }

    public static Bitmap generateQrcodeBitmap(Activity activity, String path) {
        try {
            String url = "http://" + AppUtils.getWifiIpAddress(activity) + ":8080/" + path;
            Log.d("generateQrcodeBitmap", "url = " + url);
            JSONObject profile = new JSONObject();
            try {
                if(MainActivity.wifiName != null) {
                    if(!MainActivity.wifiName.isEmpty()) {
                        profile.put("wifiname", MainActivity.wifiName);
                    }
                }
            }
            catch(Exception e) {
            }

            try {
                profile.put("url", url);
            }
            catch(Exception e) {
            }

            Log.d("generateQrcodeBitmap", "profile in string: " + profile.toString());
            try {
                Log.d("generateQrcodeBitmap", "profile in based 64: "
                        + Base64.encodeToString(profile.toString().getBytes("UTF-8"), 8).toString());
                return AppUtils.createQrBitmap(Base64.encodeToString(profile.toString().getBytes("UTF-8"), 8));
            }
            catch(UnsupportedEncodingException e) {
                return AppUtils.createQrBitmap(Base64.encodeToString(profile.toString().getBytes(), 8));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * WifiInfo.getIpAddress holds the IPv4 address with its first octet in the low byte. On
     * little-endian devices reversing the bytes moves that octet to the high byte, so
     * BigInteger.toByteArray lists the octets in order. A first octet of 128 or more makes the int
     * negative, and the sign-extended long still yields exactly four bytes.
     */
    public static String getWifiIpAddress(Context context) {
        int ipAddress = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getIpAddress();
        if(ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ipAddress = Integer.reverseBytes(ipAddress);
        }

        // When Wi-Fi is not connected the address is 0. toByteArray then gives a single byte,
        // getByAddress throws UnknownHostException, and null is returned.
        byte[] addressBytes = BigInteger.valueOf(((long)ipAddress)).toByteArray();
        String hostAddress = null;
        try {
            hostAddress = InetAddress.getByAddress(addressBytes).getHostAddress();
            Log.d("wifiIpAddress", "ip addr: " + hostAddress);
        }
        catch(UnknownHostException e) {
            Log.e("wifiIpAddress", "Unable to get host address.");
        }

        return hostAddress;
    }

    /**
     * Returns the current SSID with surrounding quotes removed, so "\"Office\"" becomes Office.
     * Returns "" when location permission is missing (a request is launched), Wi-Fi is off, there
     * is no connection info, the supplicant state is neither connected nor obtaining an IP, or
     * anything throws.
     */
    public static String getWifiName(Activity activity) {
        try {
            if(!AppUtils.checkLocationPermission(activity)) {
                return "";
            }

            WifiManager wifiManager = (WifiManager)activity.getApplicationContext().getSystemService("wifi");
            if(wifiManager.isWifiEnabled()) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if(connectionInfo != null) {
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
                    if(state != NetworkInfo.DetailedState.CONNECTED) {
                        if(state != NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                            return "";
                        }
                    }

                    String ssid = connectionInfo.getSSID();
                    Log.d("getWifiName", "getWifiName is: " + ssid);
                    if(ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }

                    return ssid;
                }

                return "";
            }

            return "";
        }
        catch(Exception e) {
            return "";
        }
    }

    /**
     * Posts the import to the UI thread and returns at once with the number of END:VCARD markers
     * in vcards. That count is returned whether or not the runnable later writes the file or opens
     * the viewer.
     */
    public static int importVCard(final Activity activity, final StringBuilder vcards) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if(vcards == null) {
                        return;
                    }

                    if(vcards.length() == 0) {
                        return;
                    }

                    // The builder is copied when the runnable runs, not when importVCard is
                    // called, so changes the caller makes in between are included.
                    StringBuffer buffer = new StringBuffer().append(vcards);
                    Timestamp now = new Timestamp(System.currentTimeMillis());
                    // ignore repeated imports within two seconds
                    if(now.getTime() - lastImportTime.getTime() < 2000L) {
                        return;
                    }

                    File file;
                    try {
                        // createTempFile adds its own random part between the prefix and ".vcf",
                        // so names stay distinct even when the millisecond suffix repeats. The
                        // file lives in the cache directory.
                        file = File.createTempFile("my_tmp_vcard" + System.currentTimeMillis() % 100000L, ".vcf",
                                activity.getCacheDir());
                        FileOutputStream stream = new FileOutputStream(file);
                        PrintWriter writer = new PrintWriter(stream);
                        writer.print(buffer);
                        writer.flush();
                        writer.close();
                        stream.close();
                    }
                    catch(Exception e) {
                        Log.e("importContacts", "error: ", e);
                        return;
                    }

                    Uri uri;
                    try {
                        // The authority <package>.provider must belong to a FileProvider whose
                        // paths cover the cache directory. Otherwise getUriForFile throws and the
                        // import stops.
                        uri = FileProvider.getUriForFile(activity,
                                activity.getApplicationContext().getPackageName() + ".provider", file);
                    }
                    catch(Exception e) {
                        Log.e("", "ERR: ", e);
                        return;
                    }

                    // The throttle timestamp moves only once both the file and its URI exist, so a
                    // failed attempt does not block the next one.
                    AppUtils.lastImportTime = new Timestamp(System.currentTimeMillis());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "text/x-vcard");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer
                    // read the content URI.
                    intent.addFlags(1);
                    activity.startActivity(intent);
                }
            });
        }
        catch(Exception e) {
            Log.e("IMPORT", "show import error: ", e);
        }

        try {
            // Whitespace is removed and the text upper-cased first, so "end:vcard" and "END:
            // VCARD" both count. split with limit -1 keeps a trailing empty piece, so the number
            // of pieces minus one equals the marker count: two cards give 2. A null builder throws
            // here and returns 0.
            int count = vcards.toString().replaceAll("\\s+", "").toUpperCase().split("END:VCARD", -1).length - 1;
            if(count >= 0) {
                return count;
            }

            return 0;
        }
        catch(Exception e) {
            Log.e("IMPORT", "showimport: ", e);
            return 0;
        }
    }

    /**
     * Reads the whole app-private file in 1024-char chunks using the platform default charset. A
     * missing file or any read error returns an empty string. The final return is reached only if
     * openFileInput yields null.
     */
    public static String readFromFile(Context context, String fileName) {
        String result;
        try {
            InputStream stream = context.openFileInput(fileName);
            if(stream != null) {
                InputStreamReader streamReader = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(streamReader);
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[0x400];
                while(true) {
                    int read = reader.read(chars, 0, 0x400);
                    if(read == -1) {
                        break;
                    }

                    builder.append(new String(chars, 0, read));
                }

                stream.close();
                result = builder.toString();
                return result;
            }
        }
        catch(FileNotFoundException e) {
            Log.e("readFromFile", "File not found: ", e);
            result = "";
            return result;
        }
        catch(Exception e) {
            Log.e("readFromFile", "Can not read file: ", e);
            result = "";
            return result;
        }

        return "";
    }
}
