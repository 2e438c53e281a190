/*
 * Validates 18-digit identity numbers and converts 15-digit numbers to the 18-digit form. An
 * 18-digit number passes only if three things hold: its first two digits appear in AREA_CODES, its
 * first 17 characters are digits, and its last character equals the check character that
 * weightedSum and checkDigit derive. upgradeIdCard rebuilds a 17-digit body by widening the
 * two-digit birth year to four digits, then appends the same kind of check character. checkIdCard
 * chains the two steps, then computes an age from the year digits and records it through SpUtils.
 */
package com.example.rensaro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IdCardValidator {
    /**
     * Two-digit prefixes accepted by isValidIdCard; the first two characters of an 18-digit number
     * must match one of them exactly.
     */
    private String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43",
            "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82", "91"};
    /**
     * One weight per position of the 17-digit body; weightedSum requires its input length to equal
     * this count of 17.
     */
    private int[] CHECK_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10,
            5, 8, 4, 2};
    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone;
     * calculateAge uses the "yyyy" pattern to get the current year.
     */
    public static String formatDate(String format,long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    //将字符数组转为整型数组
    public int[] toIntArray(char[] cs) throws NumberFormatException {
        // Each character is parsed on its own, so any non-digit, including a trailing x, throws
        // NumberFormatException; both callers check isDigits first.
        int[] intArray = new int[cs.length];
        int i=0;
        for(char c:cs){
            String cStr = String.valueOf(c);
            int cInt = Integer.parseInt(cStr);
            intArray[i++] = cInt;
        }
        return intArray;
    }

    //   将15位的身份证号码转为18位
    public String upgradeIdCard(String id) {
        if (id.length() != 15)
            return null;
        if (!isDigits(id))
            return null;
        // Characters 6 to 11 of a 15-digit number hold the birth date as yyMMdd.
        String dateTime = id.substring(6, 12);
        Date date = null;
        try {
            // With a two-digit year, SimpleDateFormat picks the century so the date falls between
            // 80 years before and 20 years after the moment the formatter was created.
            date = new SimpleDateFormat("yyMMdd").parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String yearStr = String.valueOf(cal.get(Calendar.YEAR));
        // The body is the area code, then the four-digit year, then substring(8), which holds the
        // month, day and three sequence digits; 6 + 4 + 7 gives 17 digits.
        String idCard = id.substring(0, 6) + yearStr + id.substring(8);
        char[] cs = idCard.toCharArray();
        String checkStr = null;
        if (cs != null) {
            int[] intArray = new int[idCard.length()];
            intArray = toIntArray(cs);
            int sum = weightedSum(intArray);
            // Appending one check character yields the 18-character number.
            checkStr = checkDigit(sum);
            if (checkStr == null)
                return null;
            idCard += checkStr;
        }
        return idCard;
    }

    //获取校验位
    public String checkDigit(int sum) {
        String check = null;
        // The remainder selects the check character: remainders 0 to 10 map to 1, 0, x, 9, 8, 7,
        // 6, 5, 4, 3, 2. For example, a sum of 13 leaves 2 and gives a lowercase x, which
        // isValidIdCard compares ignoring case. Any other remainder, possible only for a negative
        // sum, returns null.
        switch (sum % 11) {
            case 2 :
                check = "x";
                break;
            case 3 :
                check = "9";
                break;
            case 4 :
                check = "8";
                break;
            case 5 :
                check = "7";
                break;
            case 6 :
                check = "6";
                break;
            case 7 :
                check = "5";
                break;
            case 8 :
                check = "4";
                break;
            case 9 :
                check = "3";
                break;
            case 10 :
                check = "2";
                break;
            case 0 :
                check = "1";
                break;
            case 1 :
                check = "0";
                break;
        }
        return check;
    }

    //计算年龄
    public int calculateAge(String id) {
        int age = 0;
        // A 15-digit number is widened first so that the four-digit year sits at positions 6 to 9.
        if (id.length() == 15) {
            id = upgradeIdCard(id);
        }
        String year = id.substring(6, 10);
        int yearInt = Integer.parseInt(year);

        String nowYear = formatDate("yyyy",System.currentTimeMillis());
        int nowYearInt = Integer.parseInt(nowYear);
        // Only the years are subtracted, so month and day are ignored, and before the birthday the
        // result is one more than the completed years.
        age = nowYearInt - yearInt;
        return age;
    }

    //加权求和
    public int weightedSum(int[] iDCardNums) {
        int sum = 0;
        // On a length mismatch the sum is 0, which checkDigit turns into "1".
        if (CHECK_WEIGHTS.length != iDCardNums.length)
            return sum;
        int iCardS = iDCardNums.length;
        int weightS = CHECK_WEIGHTS.length;
        for (int i = 0;i<iCardS;i++){
            // The inner loop adds only when i equals j, so the result is the plain dot product of
            // digits and weights; digits 1 and 1 in the first two positions contribute 1*7 + 1*9 =
            // 16.
            for (int j = 0;j<weightS;j++) {
                if (i == j) {
                    sum += iDCardNums[i] * CHECK_WEIGHTS[j];
                }
            }

        }
        return sum;
    }

    //判断是否为数字
    public boolean isDigits(String id) {
        //参数为空不是数字
        if (id == null || "".equals(id)) {
            return false;
        }
        // matches requires the whole string to be ASCII digits; the empty case is already rejected
        // above.
        return id.matches("^[0-9]*$");
    }


    //合法性检查
    public boolean isValidIdCard(String idCardNum) {
        // Only 18-character input is checked here; 15-digit numbers must go through upgradeIdCard
        // first, as checkIdCard does.
        if (idCardNum.length() != 18)
            return false;

        String areaCode = idCardNum.substring(0, 2);
        //判断是否包含在AREA_CODES的数组中
        boolean isInArea = false;
        for (String temp : AREA_CODES) {
            if (temp.equals(areaCode)) {
                isInArea = true;
                break;
            }
        }
        if (!isInArea) return false;
        // Positions 0 to 16 form the body, which must be all digits; position 17 is the supplied
        // check character, which may be x or X.
        String id = idCardNum.substring(0, 17);
        //   输入身份证号的校检码：
        String checkStr = idCardNum.substring(17, 18);
        if (isDigits(id)) {
            char[] cs = id.toCharArray();    //字符数组
            if (cs != null) {
                int[] intArray = new int[id.length()]; //整型数组
                String code = null; //校检码
                intArray = toIntArray(cs);
                int sum = weightedSum(intArray);   //加权求和
                code = checkDigit(sum);     //获取校验位
                if (code == null) return false;
                if (!checkStr.equalsIgnoreCase(code)) {
                    return false;
                }
            }
        } else
            return false; //18位数字是否均为数字的正则匹配

        return true;
    }

    /**
     * Matches one or more characters in the range U+4E00 to U+9FA5, optionally followed by further
     * such runs, each preceded by a middle dot.
     */
    public static String CHINESE_NAME_REGEX = "^[\u4E00-\u9FA5]+(·[\u4E00-\u9FA5]+)*$";

    /**
     * Accepts a nonzero first digit and five more digits, then a year starting 18, 19, 2 or 3, a
     * month from 01 to 12, a day pattern, three digits, and a final digit, X or x.
     */
    public static String ID_CARD_REGEX = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
    /**
     * Eleven digits beginning with 1.
     */
    public static String PHONE_REGEX = "^1[0-9]{10}$";

    public boolean checkIdCard(String name, String idCard) {
        boolean result = true;

        // A 15-digit number that upgradeIdCard rejects ends the check with false; 18-digit input
        // goes straight to isValidIdCard.
        if (idCard.length() == 15) {
            idCard = this.upgradeIdCard(idCard);
            if (idCard == null)
                result = false;
        }

        if (result) {
            result = this.isValidIdCard(idCard);
        }
        if (result) {
            // The age is computed only for valid numbers, then logged with the number and stored
            // under the key idCardAge; invalid numbers are only logged.
            int idCardAge = this.calculateAge(idCard);
            LogUtils.INSTANCE.debugInfo("idCardNum: " + idCard + " is validate , idCardAge= " + idCardAge);
            SpUtils.INSTANCE.putInt("idCardAge", idCardAge);
        } else {
            LogUtils.INSTANCE.debugInfo("idCardNum: " + idCard + " is invalidate!");
        }

        return result;
    }

}
