/*
 * Static helpers that turn raw strings, numbers and timestamps into display text, check input
 * against patterns, mask personal data and compare version strings. No state is kept between
 * calls. Each method stands alone, except that several rely on isEmpty (which treats null, blank
 * text and the literal NULL as empty) and ObToAmtStr passes the result of string() to amtToStr.
 * The Android-specific parts read resources, write to the log and open a browser chooser through
 * an Intent. Date formatting uses SimpleDateFormat, so it follows the device's default time zone.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static String getResStr(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * 版本号转整型
     * @param strVersion
     * @return
     */
    public static long strToIntVersionCode(String strVersion) {
        try {
            // Drops every dot and reads the rest as one number, so "1.2.10" becomes 1210, and
            // "1.21.0" also becomes 1210. Null or non-numeric text falls into the catch and yields
            // 0.
            return Long.parseLong(strVersion.replace(".", ""));
        }catch (Exception ex){
            return 0;
        }
    }
    /**
     * Only the exact texts "0" and "" count; "0.0" or whitespace does not.
     */
    public static boolean isNullOrZero(String str) {
        if (str == null || str.equals("0") || str.equals("")) {
            return true;
        }
        return false;
    }
    public static String formatRecordTime(long startTime, long endTime) {
        // The division truncates elapsed milliseconds to whole seconds. The %2d pattern pads with
        // spaces, not zeros, so 65 seconds print as " 1: 5".
        int time = (int) ((endTime - startTime) / 1000) ;
        int minute = time / 60;//分钟
        int second = time % 60;//秒
        return String.format("%2d:%2d", minute, second);
    }

    /**
     * 计时功能
     * @param second
     * @return
     */
    public static String transfom(long second) {
        // Splits seconds into hours, minutes and seconds and zero-pads each one below ten, so 3725
        // gives "01:02:05". Hours of 100 or more print all their digits.
        long hour = second / 3600 ;
        long minute = (second % 3600) / 60 ;
        long tmpSecond = (second % 3600) % 60 ;
        String hourStr = (hour<10)?"0"+hour:hour+"" ;
        String minuteStr = (minute<10)?"0"+minute:minute+"" ;
        String secondStr = (tmpSecond<10)?"0"+tmpSecond:tmpSecond+"" ;
        return hourStr +":"+minuteStr+":"+secondStr ;
    }

    public static String transfom(int sencond){
        // This overload keeps only the minutes and seconds within the hour, so 3725 seconds give
        // "02:05" and the hour is dropped from the result.
        int h = sencond / 3600 ;
        int m = sencond % 3600 ;
        long min = m / 60 ;
        long sec = m % 60 ;
        String min1 = min<10?"0"+min:min+"" ;
        String sec1 = sec<10?"0"+sec:sec+"" ;
        return min1+":"+sec1 ;
    }
    /**
    * 将字符串中每个字符转成 \\uXXXX 形式的 unicode 转义
    * @param original
    * @return
    */
    public static String cnToUnicode(String original) {

        // Null is handled as an empty string, which gives an empty result.
        if (original == null) {
            original = "";
        }
        StringBuffer unicode = new StringBuffer(1000);

        {
            unicode.setLength(0);
            for (int i = 0;  i < original.length();  i++) {
                char c = original.charAt(i);
                unicode.append("\\u");
                String hex = Integer.toHexString( (c >>> 8) );
                // Append leading zero.
                if (hex.length() == 1) {
                    unicode.append("0");
                }
                unicode.append(hex);
                // Append remaining significant byte.
                hex = Integer.toHexString( (c & 0x00FF) );
                // Append leading zero.
                if (hex.length() == 1) {
                    unicode.append("0");
                }
                unicode.append(hex);
            }
        }
        return new String(unicode);



    }

    /**
     * 返回 一个 boolean值 判断 字符串 是否包含 数字
     *
     */
    public static boolean isHaveNum(String str){

        // matches() must cover the whole string, and . does not cross line terminators. A string
        // with a line break therefore returns false even when it contains digits.
        if(Pattern.compile(".*\\d+.*").matcher(str).matches()){
            //字符串里面有数字
            return true ;
        }
        //字符串里面没有 数字
        return false ;

    }
    /**
     * 判断字符串是否非空
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str)
	{
        // Whitespace-only input counts as empty here, but unlike isEmpty, the text NULL counts as
        // non-empty.
        return str != null && !"".equals(str.trim());
	}

    /**
     * 判断字符串是否空
     * @param str
     * @return
     */
    public static boolean isEmpty(String str)
    {
        boolean rue = true;
        try {
            // Besides null and blank input, the exact uppercase text NULL (after trimming) counts
            // as empty; lowercase null does not.
            rue = str == null || "".equals(str.trim()) || "NULL".equals(str.trim());
        }
        catch (Exception exception) {
            rue = true;
        }
        return rue;
    }

    /**
     * 获取网页中的所有图片地址的数组
     *
     * @param html
     *            网页代码
     * @return
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<String>();
        // 获取src路径的正则
        String imgUrlRegex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";

        // Group 1 captures an optional opening quote and group 2 the src value up to a quote, line
        // break or >. Matching ignores case, so IMG and SRC tags are found too.
        Pattern imgpPat = Pattern.compile(imgUrlRegex, Pattern.CASE_INSENSITIVE);
        Matcher imgMat = imgpPat.matcher(html);
        String quote = null;
        String img_src = null;
        while (imgMat.find()) {
            quote = imgMat.group(1);
            // Removing amp; below turns an HTML-escaped &amp; into &, so a.png?x=1&amp;y=2 is
            // stored as a.png?x=1&y=2.
            img_src = quote == null || quote.trim().length() == 0 ? imgMat.group(2).split("//s+")[0] : imgMat.group(2);
            // 过滤amp;
            img_src = img_src.replaceAll("amp;", "");
            imgSrcList.add(img_src);
        }
        // With no match the method returns null rather than an empty array, so callers have to
        // check for null.
        if (imgSrcList.size() == 0){
            Log.e("imageSrcList","资讯中未匹配到图片链接");
            return null;
        }
        return  imgSrcList.toArray(new String[imgSrcList.size()]);
    }

    /**
     * 是否是GIF图片，true是，false不是
     * @param url
     * @return
     */
    public static boolean isGIF(String url) {
        boolean rue = false;
        try {
            if (isEmpty(url))
            {
                return false;
            }
            // Only the exact lowercase or uppercase .gif is found, anywhere in the string, so
            // "x.Gif" returns false and "x.gif.png" returns true.
            if (url.indexOf(".gif") != -1 || url.indexOf(".GIF") != -1)
            {
                rue = true;
            }
        }
        catch (Exception exception) {
            rue = false;
        }
        return rue;
    }

    /**
     * 格式化内容，{0}，{1}占位符
     * @param str
     * @param args
     * @return
     */
    public static String format(String str, Object ...args){
        int i=0;
        // Placeholders are replaced in index order on the updated string, so format("{0} of {1}",
        // 3, 5) gives "3 of 5". If an earlier argument's text contains {1}, that text is replaced
        // as well. A null argument throws from toString.
        for(Object arg:args){
            str = str.replace("{"+i+"}", arg.toString());
            i++;
        }
        return str;
    }

    private static byte uniteBytes(String src0, String src1) {
        // Byte.decode reads one hex digit as 0 to 15, and the shift moves it into the high nibble.
        // With "a" and "f", 0xa0 | 0x0f gives 0xaf. A non-hex digit throws NumberFormatException.
        byte b0 = Byte.decode("0x" + src0).byteValue();
        b0 = (byte) (b0 << 4);
        byte b1 = Byte.decode("0x" + src1).byteValue();
        return (byte) (b0 | b1);
    }

    /**
     * 将十六进制字符串转换成字节数组
     *
     * @param strIn
     *            十六进制字符串
     * @return 转换后的字节数组
     */
    public static byte[] hexStr2Bytes(String strIn) {
        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
        int iLen = strIn.length() / 2;
        // Input of odd length loses its last character, so "0aff1" yields {0x0a, (byte) 0xff}.
        byte[] arrOut = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            int start = i * 2;
            arrOut[i] = uniteBytes(strIn.substring(start, start + 1), strIn.substring(start + 1, start + 2));
        }
        return arrOut;
    }

    public static String getRandomGUID() {
        // Builds the text host:millis:random, hashes it with MD5 and returns the first 16 hex
        // digits, which are the first 8 digest bytes.
        StringBuffer ret = new StringBuffer();
        String guid = "";
        SecureRandom secureRandom = new SecureRandom();
        Long nonce = secureRandom.nextLong();
        // A Random seeded from a SecureRandom long supplies the random part of the hashed text.
        Random mt = new Random(nonce);
        MessageDigest md5 = null;
        String myinfo = null;
        try {
            // If the host lookup fails, myinfo stays null and is appended as the text null, so
            // hashing still goes ahead.
            myinfo = InetAddress.getLocalHost().toString();
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        }
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e){
            System.out.println("Error: " + e);
        }

        try {
            long time = System.currentTimeMillis();
            long rand = mt.nextLong();
            ret.append(myinfo);
            ret.append(":");
            ret.append(Long.toString(time));
            ret.append(":");
            ret.append(Long.toString(rand));
            byte[] array = md5.digest(ret.toString().getBytes());
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < array.length; ++j) {
                int b = array[j] & 0xFF;
                // Bytes below 0x10 get a leading zero so that each byte takes exactly two hex
                // digits and the 16 MD5 bytes make 32.
                if (b < 0x10) sb.append('0');
                sb.append(Integer.toHexString(b));
            }
            guid = sb.toString();
        } catch (Exception e) {
            System.out.println("Error:" + e);
            guid = "";
        }
        return guid.substring(0, 16);
    }

    public static String getValue(Object object){
        // Values that are not Strings, numbers included, give null rather than their text.
        return object instanceof String?(String)object:null;
    }

    public static String formatDate(Map<String, Object> map) {
        String time = null;
        try {
            // The "time" entry must be a Double holding epoch milliseconds. A missing key or
            // another type throws inside the try, and the method then returns "".
            Date date = new Date(((Double) map.get("time")).longValue());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            time = format.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return time == null ? "" : time;
    }

    public static String int2String(Object ob){
        String rel = "";

        // Both null and the exact text "null" give an empty string.
        if (ob == null || "null".equals(ob))
        {
            return rel;
        }
        try {
            rel = String.valueOf(ob);
        }
        catch (Exception exception) {}
        // Cuts at the first dot without rounding, so 12.7 becomes "12" and -0.9 becomes "-0".
        if (rel != null && rel.indexOf(".") > -1)
        {
            rel = rel.substring(0, rel.indexOf("."));
        }
        return rel;
    }

    public static String string2Date(Object ob){
        String rel = "";

        if (ob == null || "null".equals(ob))
        {
            return rel;
        }
        try {
            rel = String.valueOf(ob);
            // Keeps the first ten characters, which for yyyy-MM-dd HH:mm:ss text is the date part.
            // Shorter text is returned whole.
            if(rel.length() > 10){
                rel = rel.substring(0, 10);
            }
        }
        catch (Exception exception) {}
        return rel;
    }

    public static String string(Object ob){
        String rel = "";
        // ObToAmtStr relies on this returning "" for null and "null" to detect a missing amount.
        if (ob == null || "null".equals(ob))
        {
            return rel;
        }
        try {
            rel = String.valueOf(ob);
        }
        catch (Exception exception) {}

        return rel;
    }
    public static double toDouble(Object dStr) {

        double d=0;
        if (dStr == null || "null".equals(dStr))
        {
            return d;
        }
        try {
            // Parses the object's text. Unparsable input is logged and 0 is returned, so a result
            // of 0 does not show whether parsing failed.
            d=Double.valueOf(""+dStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }
    public static int toInteger(Object s) {
        int d=0;
        if (s == null || "null".equals(s))
        {
            return d;
        }
        try {
            // Integer.valueOf rejects decimals, so "12.5" or 12.5 gives 0, as does any value
            // beyond the int range.
            d=Integer.valueOf(""+s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String amtToStr(double fAmt, int iScale){
        try {
            // new BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below
            // that) rounds to "2.67" at scale 2 even in half-down mode. NaN or infinity makes the
            // constructor throw, and the method then returns "0.00".
            BigDecimal bdAmt = new BigDecimal(fAmt);
            bdAmt = bdAmt.setScale(iScale, BigDecimal.ROUND_HALF_DOWN);
            return bdAmt+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";
    }

    public static String ObToAmtStr(Object dStr, int iScale){
        String tmp = string(dStr);
        double d = 0;
        // Null, "null" and "" give "0.00" whatever the scale. Other text that is not a number
        // throws NumberFormatException, which is not caught here.
        if (tmp.length() == 0) return "0.00";
        d = Double.valueOf(tmp);
        return amtToStr(d,iScale);
    }

    public static String parseTime(String time){
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        String timeStr = df.format(new Date());
        try {
            // Anything other than a 14-character string is replaced by the current time, so the
            // result is never empty. The output is yyyy/MM/dd, a line break, then HH:mm, with the
            // seconds dropped. Characters are copied by position without checking that they are
            // digits.
            if (time == null || time.length() != 14){
                time = timeStr;
            }
            timeStr = time.substring(0,4)+"/"+time.substring(4,6)+"/"+time.substring(6,8)+"\n"+time.substring(8,10)+":"+time.substring(10,12);
            return timeStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    public static Boolean isMobileNO(String mobile) {
        if(isEmpty(mobile))
            return false;
        // The number has eleven digits in all: a prefix of 13, 18 or 19 followed by any digit, 15
        // followed by any digit but 4, or 17 followed by 0, 6, 7 or 8, then eight more digits.
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(19[0-9])|(17[0678]))\\d{8}$";
        Pattern pattern = Pattern.compile(telRegex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }
    /**
     * 验证邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if(isEmpty(email))
            return false;
        // [\w[.-]] is the union of word characters, dot and hyphen. The whole address must match,
        // and the part after the final dot must be word characters only.
        Pattern pattern = Pattern.compile("[\\w[.-]]+@[\\w[.-]]+\\.[\\w]+");
        Matcher mc = pattern.matcher(email);
        return mc.matches();
    }

    /**
     * 验证是否是网址
     *
     * @param url
     * @return
     */
    public static boolean isUrl(String url) {
        // The whole string must match: letters, then ://, then any run of characters without
        // whitespace.
        Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }



    /**
     * 判断是否更新
     * @param oldVersion
     * @param newVersion
     * @return
     */
    public static boolean confirmUpdate(String oldVersion, String newVersion){
        // 返回true 就是提示更新
        String[] verOld = oldVersion.split("\\.");
        // Segments are compared as integers, so old "1.9" against new "1.10" returns true, which a
        // plain string comparison would not. A result of true means newVersion is higher.
        String[] verNew = newVersion.split("\\.");
        try{
            String[] cloneVerOld = null;
            String array[] = null;
            // The shorter array is padded with "0", so "1.2" against "1.2.1" compares 1.2.0 with
            // 1.2.1 and returns true.
            if (verOld.length < verNew.length) {
                array = Arrays.copyOf(verNew, verNew.length);
                cloneVerOld = new String[verNew.length];
                System.arraycopy(verOld, 0, cloneVerOld, 0, verOld.length);
                for (int i = verOld.length; i < verNew.length; i++) {
                    cloneVerOld[i] = "0";
                }
            } else if (verOld.length > verNew.length) {
                cloneVerOld = Arrays.copyOf(verOld, verOld.length);
                array = new String[verOld.length];
                System.arraycopy(verNew, 0, array, 0, verNew.length);
                for (int i = verNew.length; i < verOld.length; i++) {
                    array[i] = "0";
                }
            } else {
                cloneVerOld = Arrays.copyOf(verOld, verOld.length);
                array = Arrays.copyOf(verNew, verNew.length);
            }
            // The loop runs over the new version's segment count only, so extra segments of a
            // longer old version are never compared: "1.2.1" against "1.2" returns false. Equal
            // versions return false, and so do non-numeric segments, which throw into the catch.
            for (int i = 0; i < verNew.length; i++) {
                if (Integer.parseInt(cloneVerOld[i]) - Integer.parseInt(array[i]) < 0) {
                    return true;
                } else if (Integer.parseInt(cloneVerOld[i]) - Integer.parseInt(array[i]) > 0) {
                    return false;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
        return false;
    }
    public static String blurMobileNo(String mobileNo){
        // Only 11-character input is masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Any other length gives "".
        if(mobileNo == null||mobileNo.length() != 11){
            return "";
        }
        return mobileNo.substring(0,3) + "****"+mobileNo.substring(mobileNo.length()-4,mobileNo.length());
    }
    public static String IDCardNo(String IDCardNo){
        // Input of 15 characters or fewer gives "". Longer input keeps three leading and four
        // trailing characters around exactly eleven asterisks, so only an 18-character input keeps
        // its length.
        if(IDCardNo == null||IDCardNo.length() <= 15){
            return "";
        }
        return IDCardNo.substring(0,3) + "***********"+IDCardNo.substring(IDCardNo.length()-4,IDCardNo.length());
    }
    public static String blurEMail(String eMail) {
        String str = "";
        if (eMail == null) {
            return str;
        }
        // Group 1 is the local part before the @.
        Pattern p = Pattern.compile("(\\w+([-+.]\\w+)*)@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(eMail);
        if (m.find()) {
            str = m.group(1);
        }
        String prefix = str.length() <= 3 ? str : str.substring(0, 3);
        return str.isEmpty() ? eMail : eMail.replace(str, prefix + "***");
    }

    public static String blurBankNumber(String cardNo) {
        String str = "";
        String cardNo_repace = "";
        if(cardNo == null || cardNo.length() == 0){
            return str;
        }
        // One asterisk is added for each character beyond the first four and last four, so a
        // 16-digit number shows 4 digits, 8 asterisks and 4 digits. The substrings need at least
        // four characters.
        for(int i=0; i<cardNo.length()-8; i++){
            cardNo_repace = cardNo_repace + "*";
        }
        return cardNo.substring(0, 4) + cardNo_repace + cardNo.substring(cardNo.length()-4, cardNo.length());
    }

    public static String long2str(long minusfen){
        // Divides a cent amount by 100 exactly and truncates to two places: 12345 gives "123.45"
        // and -5 gives "-0.05".
        return BigDecimal.valueOf(minusfen).divide(BigDecimal.valueOf(100)).setScale(2,BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 单位为分的字符串转成元
     *
     * @param minusfen
     * @return
     */
    public static String fen2str(String minusfen) {
        String str = "0.00";

        DecimalFormat fnum = new DecimalFormat(str);
        // "12345" gives "123.45". DecimalFormat rounds half-even by default, and non-numeric input
        // throws NumberFormatException.
        double dd = Double.parseDouble(minusfen) / (double) 100;
        return fnum.format(dd);
    }

    /**
     * 单位为元的字符串转成元
     *
     * @param str
     * @return <p>
     */
    public static String yuan2str(String str) {
        String s = "0.00";

        DecimalFormat fnum = new DecimalFormat(s);

        // Reformats to exactly two decimals, so "3.5" gives "3.50".
        return fnum.format(Double.parseDouble(str));
    }

    /**
     * 取卡号后四位
     */
    public static String subCardLast4(String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return "";
        }
        // Text of four characters or fewer is returned as it is.
        if (phoneNumber.length() <= 4) {
            return phoneNumber;
        }
        return phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
    }

    /**
     * Money格式化，每三位逗号分割“,”
     * @param money
     * @return
     */
    public static String formatMoney(String money) {
        try {
            if(!isEmpty(money)){
                Double aDouble = Double.parseDouble(money);
                // The text goes through a double, and DecimalFormat rounds half-even, so
                // "1234567.891" becomes "1,234,567.89". Only NumberFormatException is caught.
                // Empty or blank input returns "".
                BigDecimal bigDecimal = new BigDecimal(aDouble);
                DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
                return decimalFormat.format(bigDecimal);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return "";
    }
    public static boolean isZero(String value){
        // Only these four exact spellings count, so "0.000", "00" or " 0" returns false.
        if("0".equals(value)||"0.".equals(value)||"0.0".equals(value)||"0.00".equals(value)){
            return true;
        }else{
            return false;
        }
    }
    public static String fen2yuan(String strFEN){
        if (strFEN == null) return null;
        // Null in gives null out. Otherwise the value returned by HiAmt's div with a HiAmt of
        // "100" is formatted with exactly two decimals.
        HiAmt amt = new HiAmt(strFEN);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(amt.div(new HiAmt[]{new HiAmt("100")}).getOpr());
    }

    public static String getSubImg(String imgs){
        if (!StringUtils.isEmpty(imgs)){
            // "a.png,b.png" gives "a.png". split drops trailing empty strings, so input made only
            // of commas yields an empty array and is returned unchanged.
            String[] strs = imgs.split(",");
            if(strs.length == 0){
                return imgs;
            }else{
                return strs[0];
            }
        }else{
            return "";
        }
    }
    public static Map<String,String> getActivityVaule(String url) {

        //cylerex://RedPacketHomeActivity?packetId=111111111&type=11

        String str = url.substring(url.indexOf("?")+1,url.length());
        // Everything after the first ? is parsed. Without a ?, indexOf gives -1, so the whole
        // string is treated as the query.
        String[] keyValues = str.split("&");
        Map<String,String> params = new HashMap<>();
        for (String string : keyValues) {
            String[] keyValuePair = string.split("=");
            // Pieces that do not split into exactly two parts, such as "flag", "a=" or "a=b=c",
            // are skipped. A repeated key keeps its last value.
            if (keyValuePair.length != 2) {
                continue;
            }

            params.put(keyValuePair[0] + "", keyValuePair[1] + "");
        }
        return params;
    }
    public static void gotoActivity(Context context, Map<String, String> params){
        // Only logs the map; no Activity is started.
        Log.i("TAG", "gotoActivity: "+params);
    }

    public static void isGoToWebViewActivity(Context context, String url, boolean isShare) {

        Log.i("TAG", "isGoToWebViewActivity: "+url);
        /**
         * 简介
         * Intent就是“意图”，可以用来启动Activity，也可以用于Service之间的通信。
         * 以下通过隐式Intent，做一个列表，列出本机中所有浏览器，从而让用户选择用哪款浏览器显示网页。
         */
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        /**
         * resolveActivity():
         *      还是对应于包管理器，一个用来解析并找出合适的Intent。如果找出多个Activity能够响应个intent，
         *      系统将会取出一个最合适（如果可能的话，系统会基于已定义的默认值选择）的Activity。
         */
        if (intent.resolveActivity(context.getPackageManager()) != null) {

            Log.d("resolver = ", intent.resolveActivity(context.getPackageManager())
                    .getClassName());

            // The chooser asks the user every time, even when a default handler exists. When no
            // app resolves the intent, the method returns without any feedback.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));

        }

    }

    /**
     * 秒级时间戳：当天显示 HH:mm，否则显示 MM-dd
     */
    public static String getTime(long time) {

        if(isEmpty(""+time)){
            return time+"";
        }
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat format3 = new SimpleDateFormat("MM-dd");
            // time is in seconds. Appending "000" to its text multiplies it by 1000 for Date, and
            // both dates are compared as yyyy-MM-dd text in the default time zone.
            if (format1.format(new Date(Long.valueOf(String.valueOf(System.currentTimeMillis())).longValue())).equals(format1.format(new Date(Long.valueOf(time + "000"))))) {
                return format2.format(new Date(Long.valueOf(time + "000")));
            } else {
                return format3.format(new Date(Long.valueOf(time + "000")));
            }
        }catch (Exception ex){
            return time+"";
        }
    }

    public static boolean isToday(String time) {
       try {
           SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
           // time must be yyyy-MM-dd text. Any other format, a timestamp included, returns false.
           if (format1.format(new Date(Long.valueOf(String.valueOf(System.currentTimeMillis())).longValue())).equals(time)) {
               return true;
           } else {
               return false;
           }
       }catch (Exception ex){
           return false;
       }
    }
    public static String getTime(String time) {

        // Expects text that begins with yyyy-MM-dd and is at least 18 characters long. Shorter or
        // blank input is echoed back, with null becoming "null".
        if(isEmpty(time) || time.length()<18){
            return time+"";
        }
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat format3 = new SimpleDateFormat("MM-dd");
            if (format1.format(new Date(Long.valueOf(String.valueOf(System.currentTimeMillis())).longValue())).equals(time.substring(0,10))) {
                // For today the part from index 10 on is returned, which for yyyy-MM-dd HH:mm:ss
                // text includes the leading space. Other days return just the date.
                return time.substring(10,time.length());
            } else {
                return time.substring(0,10);
            }
        }catch (Exception ex){
            return time+"";
        }
    }
    /**
     * @param time 1524481175
     *
     * @param onlyTime 是否 仅仅 持时间    true  17:27       false   2018-04-23
     * */
    public static String getDate(long time,boolean onlyTime) {

        if(isEmpty(""+time)){
            return time+"";
        }
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
            if(!onlyTime) {
                // As in getTime(long), appending "000" turns seconds into milliseconds.
                return format1.format(new Date(Long.valueOf(time + "000")));
            }else {
                return format2.format(new Date(Long.valueOf(time + "000")));
            }
        }catch (Exception ex){
            return time+"";
        }
    }
    public static String subTime(String time){
        // Only 19-character text, such as yyyy-MM-dd HH:mm:ss, is cut to its first ten characters.
        // A null argument throws.
        if((time.length() == 19)){
            return time.substring(0,10);
        }
        return time;
    }
    public static boolean isEmptyObject(Object object){
        return object == null;
    }
}
