package com.velbetor.security.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;

public class SecurityUtils {

    // This is the number of leading characters not to mask from the email value.
    private static final int EMAIL_LEADING = 2;

    // This is the offset before the last period at which masking of the email
    // domain starts.
    private static final int EMAIL_DOMAIN_TRAILING = 2;

    // This is the character used to separate the user component of the email from
    // the domain.
    private static final char EMAIL_AT = '@';

    // This is the character used to separate the main domain from the subdomains.
    private static final char EMAIL_PERIOD = '.';

    // Each string contained within this field represents a possible separator that
    // may be used within a name value.
    private static final String NAME_SEPARATORS = " .-";

    // This is the separator used to separate name parts.
    private static final String NAME_SEPARATOR_SPACE = " ";

    // This is the number of leading characters not to mask from each name part
    // (i.e. first name, middle name etc)
    private static final int NAME_LEADING = 3;

    // This is the maximum number of characters to display for each name part
    // before clamping their length.
    private static final int NAME_MAX_LENGTH = 6;

    // This is the mask that replaces entire name parts where applicable.
    private static final String MIDDLE_NAME_MASK = "***";

    // This is the character used to mask name parts that require it.
    private static final char MASK_CHARACTER = '*';

    private static final String WHITESPACE_REGEX = "[\\s]";

    private static final String WHITESPACE_REPLACEMENT = "";

    private static final String MESSAGE_DIGEST_MD5 = "MD5";

    private static final int HEX = 16;

    public static String maskEmailValue(String email) {

        char[] chars = email.toCharArray();
        int subdomainPosition = email.lastIndexOf(EMAIL_PERIOD);
        if (subdomainPosition == -1) {
            subdomainPosition = email.length();
        }

        for (int i = subdomainPosition - EMAIL_DOMAIN_TRAILING; i >= EMAIL_LEADING; --i) {
            if (chars[i] != EMAIL_AT) {
                chars[i] = MASK_CHARACTER;
            }
        }

        return new String(chars);
    }

    public static String maskNameValue(String name) {

        // Runs of separators yield no empty parts, and the output always rejoins parts with single
        // spaces. An empty name gives "".
        String[] nameParts = StringUtils.split(name, NAME_SEPARATORS);
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < nameParts.length; ++i) {

            if (i > 0) {
                result.append(NAME_SEPARATOR_SPACE);
            }

            String part = nameParts[i];
            // A single part counts as the first part. The part keeps at most 3 characters and is
            // padded with '*' to min(6, length), so "Alexander" becomes "Ale***" and "Bo" stays
            // "Bo".
            if (i == 0 || i == nameParts.length - 1) {
                result.append(StringUtils.rightPad(StringUtils.left(part, NAME_LEADING),
                        Math.min(NAME_MAX_LENGTH, part.length()), MASK_CHARACTER));
            } else {
                result.append(MIDDLE_NAME_MASK);
            }

        }

        return result.toString();
    }

    public static String calculateHash(String value) {

        try {
            MessageDigest digest = MessageDigest.getInstance(MESSAGE_DIGEST_MD5);
            // Lowercasing and stripping whitespace make values differing only in case or spacing
            // hash equally.
            value = value.toLowerCase().replaceAll(WHITESPACE_REGEX, WHITESPACE_REPLACEMENT);
            digest.reset();
            byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the value non-negative. Leading zeros are dropped, so the result can
            // be shorter than 32 hex digits.
            return new BigInteger(1, hash).toString(HEX);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
