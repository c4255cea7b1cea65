package com.huawei.baize.base.common;

import com.huawei.baize.base.string.StringFormatUtils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 条件判断工具类。
 *
 */
public final class Conditions {
    /**
     * Static helpers only; the private constructor prevents instantiation.
     */
    private Conditions() {
    }

    /**
     * 验证表达式<code>expression</code>是否成立，如果不成立，抛出<code>IllegalArgumentException</code>。
     * <p>
     * <strong>注意：</strong><br>
     * 1. {@code object.method()}这种情况，需要确保 object已被初始化，否则会报空(Null Pointer Exception)异常。<br>
     * 2. 此方法因没有错误信息输出，故建议仅用于<strong>调试方法入口</strong>。用来确保前置条件被满足，而不是异常处理（Exception
     * Handling）。
     *
     * @param express
     *            预期对象
     * @throws IllegalArgumentException
     *             如果express为false时
     */
    public static void requireArgument(boolean express) {
        // With no message, the thrown exception carries a null message, so callers and logs see
        // only the exception type and stack trace.
        if (!express) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 验证表达式<code>expression</code>是否成立，如果不成立，抛出<code>IllegalArgumentException</code>。 <p>
     * <strong>注意：</strong><br>
     * 1. {@code object.method()}这种情况，需要确保 object已被初始化，否则会报空(Null Pointer Exception)异常。<br>
     *
     * @param express
     *            预期对象
     * @param errorMessage
     *            处理异常抛出的ErrorMessage
     * @throws IllegalArgumentException
     *             如果express为false时
     */
    public static void requireArgument(boolean express, @Nullable final Object errorMessage) {
        if (!express) {
            // String.valueOf turns a null errorMessage into the text "null" rather than failing,
            // so a null message never masks the original argument error.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * 验证表达式<code>expression</code>是否成立，如果不成立，抛出<code>IllegalArgumentException</code>。 <p>
     * <strong>注意：</strong><br>
     * 1. errorMessageTemplate支持占位符(%s), [FeatureArgumentValidator#StringFormatUtils.format(String, Object)]。<br>
     * 2. 占位符提供一些便捷的异常提示信息，例如存在0，null情况，这时候还增加额外的if语句和初始化异常参数会引入不必要的代码。<br>
     *
     * @param express
     *            预期对象
     * @param errorTemplate
     *            处理异常抛出的ErrorMessage的模板
     * @param errorParams
     *            异常参数
     * @throws IllegalArgumentException
     *             如果express为false时
     */
    public static void requireArgument(boolean express, @Nonnull final String errorTemplate, Object... errorParams) {
        if (!express) {
            // The message is formatted only when the check fails, so callers pay no formatting
            // cost on the success path even with many params.
            throw new IllegalArgumentException(StringFormatUtils.format(errorTemplate, errorParams));
        }
    }
}
