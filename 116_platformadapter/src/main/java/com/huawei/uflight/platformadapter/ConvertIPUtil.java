/*
 * Turns an IPv4 address held as a number into dotted-decimal text by splitting it into four bytes
 * and formatting them with InetAddress.
 */
package com.huawei.uflight.platformadapter;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConvertIPUtil {


    private static final Logger LOGGER = LoggerFactory.getLogger(ConvertIPUtil.class);

    static final int IP_TUPLE_SIZE = 4;

    static final int FIRST_TUPLE = 0;
    static final int SECOND_TUPLE = 1;
    static final int THIRD_TUPLE = 2;
    static final int LAST_TUPLE = 3;

    static final int IP_AND_OPERATOR_LAST = 255;
    static final int IP_AND_OPERATOR_THIRD = 65280;
    static final int IP_AND_OPERATOR_SECOND = 16711680;
    static final int IP_AND_OPERATOR_FIRST = -16777216;

    static final int IP_RIGHT_SHIFT_OPERATOR_THIRD = 8;
    static final int IP_RIGHT_SHIFT_OPERATOR_SECOND = 16;
    static final int IP_RIGHT_SHIFT_OPERATOR_FIRST = 24;


    private ConvertIPUtil() {}


    static String convertIPIntToStr(long ip) {
        byte[] tuples = new byte[IP_TUPLE_SIZE];
        tuples[LAST_TUPLE] = (byte) (ip & IP_AND_OPERATOR_LAST);
        tuples[THIRD_TUPLE] = (byte) ((ip & IP_AND_OPERATOR_THIRD) >>> IP_RIGHT_SHIFT_OPERATOR_THIRD);
        tuples[SECOND_TUPLE] = (byte) ((ip & IP_AND_OPERATOR_SECOND) >>> IP_RIGHT_SHIFT_OPERATOR_SECOND);
        // The mask is an int and sign-extends when widened to long, but after the shift the byte
        // cast keeps only bits 24 to 31.
        tuples[FIRST_TUPLE] = (byte) ((ip & IP_AND_OPERATOR_FIRST) >>> IP_RIGHT_SHIFT_OPERATOR_FIRST);

        try {
            InetAddress inetAddress = InetAddress.getByAddress(tuples);
            return inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            LOGGER.info("unknown terminal ip adress");
            return "";
        }
    }
}
