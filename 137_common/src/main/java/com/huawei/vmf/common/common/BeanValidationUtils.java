/*
 * Checks an object's own fields against javax.validation annotations by reflection, and offers
 * simple bound checks for strings, integers and longs. validate calls doValidate, which sends each
 * field to a handler by its type (int or Integer, String, anything else). Each handler appends
 * messages to a per-field StringBuilder, and a non-empty builder becomes a Result. Results are
 * equal by property only, so the set keeps at most one per field name. An IllegalAccessException
 * is logged and gives an empty list, the same as a valid object.
 */
package com.huawei.vmf.common.common;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于反射和校验注解的Bean校验工具
 */
public class BeanValidationUtils
{
    private static final Logger LOGGER = LoggerFactory.getLogger(BeanValidationUtils.class);

    /**
     * 构造函数
     */
    private BeanValidationUtils()
    {

    }

    /**
     * 校验方法
     * @param obj 被校验的对象
     * @param <T> obj的类型
     * @return validate result
     */
    public static <T> List<String> validate(T obj)
    {
        try
        {
            // A HashSet, so the order of the returned messages is not fixed.
            Set<Result> constraintViolations = doValidate(obj);
            if (!constraintViolations.isEmpty())
            {
                // For example, field "port" with message "Greater than max value [100]" becomes
                // {prop="port", msg="Greater than max value [100]"}.
                return constraintViolations.stream()
                        .map(cv -> String.format("{prop=\"%s\", msg=\"%s\"}", cv.getProperty(), cv.getMessage()))
                        .collect(Collectors.toList());
            }
            return Collections.emptyList();
        }
        catch (IllegalAccessException e)
        {
            LOGGER.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    private static <T> Set<Result> doValidate(T obj) throws IllegalAccessException
    {
        Set<Result> results = new HashSet<>();
        Class<?> classType = (Class<?>)obj.getClass();
        // Only fields declared in the object's own class are checked, static and private ones
        // included; inherited fields are not.
        Field[] fields = classType.getDeclaredFields();
        for (Field field : fields)
        {
            Class<?> fieldType = field.getType();
            // Needed to read private fields; access is reset after the checks, but a handler that
            // throws skips the reset.
            field.setAccessible(true);
            StringBuilder sb = new StringBuilder();
            // A primitive int reports its type name as "int". long and Long fall through to
            // judgeOtherType, so @Max and @Min on them are not checked.
            if (fieldType.getName().equals("int") || fieldType.getName().equals("java.lang.Integer"))
            {
                judgeIneterType(obj, field, sb);
            }
            else if (fieldType.getName().equals("java.lang.String"))
            {
                judgeStringType(obj, field, sb);
            }
            else
            {
                judgeOtherType(obj, field, sb);
            }

            if (sb.length() > 0)
            {
                results.add(new BeanValidationUtils.Result(field.getName(), sb.toString()));
            }

            field.setAccessible(false);
        }
        return results;
    }

    private static <T> void judgeOtherType(T obj, Field field, StringBuilder sb) throws IllegalAccessException
    {
        Object valueObject = field.get(obj);
        // Only @NotNull is honoured here; a primitive field is never null, so it never fails.
        if (valueObject == null && field.getAnnotation(NotNull.class) != null)
        {
            sb.append("Not null.");
        }
    }

    private static <T> void judgeStringType(T obj, Field field, StringBuilder sb) throws IllegalAccessException
    {
        Object valueObject = field.get(obj);
        if (valueObject == null && field.getAnnotation(NotNull.class) != null)
        {
            sb.append("Not null.");
            // Returning stops the pattern and size checks, so a null field gets only "Not null.".
            return;
        }
        Pattern patternAnnotation = field.getAnnotation(Pattern.class);
        if (patternAnnotation != null && valueObject != null)
        {
            String regexp = patternAnnotation.regexp();
            // matches() needs the whole string to match; with regexp "[0-9]+", "12a" fails.
            java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regexp);
            Matcher matcher = pattern.matcher(String.valueOf(valueObject));
            if (!matcher.matches())
            {
                sb.append("Not match [").append(regexp).append("]");
                // After a pattern mismatch the length is not checked.
                return;
            }
        }
        String value = String.valueOf(valueObject);
        // A null value counts as length 0, so a null field with @Size(min=1) and no @NotNull still
        // fails. With @Size(min=1, max=8), "abcdefghi" (9 chars) gives "The length is out of the
        // range [1, 8]".
        int length = valueObject == null ? 0: value.length();
        javax.validation.constraints.Size size = field.getAnnotation(Size.class);
        if (size != null && (length < size.min() || length > size.max()))
        {
            sb.append("The length is out of the range [").append(size.min()).append(", ").append(size.max()).append("]");
        }
    }

    private static <T> void judgeIneterType(T obj, Field field, StringBuilder sb) throws IllegalAccessException
    {
        Max max = field.getAnnotation(Max.class);
        Min min = field.getAnnotation(Min.class);
        Object valueObject = field.get(obj);
        // A null with both @Max and @Min gets the range message even without @NotNull. The null
        // check below then skips the bound tests.
        if (valueObject == null && max != null && min != null)
        {
            sb.append("Not be null, the value must be in range [").append(min.value()).append(", ").append(max.value())
                    .append(']');
        }
        else if (valueObject == null && field.getAnnotation(NotNull.class) != null)
        {
            sb.append("Not null.");
            return;
        }
        if (valueObject != null)
        {
            // Both bounds are checked, so with @Max(100) a value of 150 yields "Greater than max
            // value [100]".
            int value = Integer.parseInt(String.valueOf(valueObject));
            if (max != null && value > max.value())
            {
                sb.append("Greater than max value [").append(max.value()).append(']');
            }
            if (min != null && value < min.value())
            {
                sb.append("Less than min value [").append(min.value()).append(']');
            }
        }
    }

    /**
     * Pairs a field name with its joined messages.
     */
    static class Result
    {
        private String property;

        private String message;

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            Result result = (Result)obj;
            // The message takes no part in equality, so two Results for one property count as
            // equal.
            return Objects.equals(getProperty(), result.getProperty());
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(getProperty());
        }

        Result(String property, String message)
        {
            this.property = property;
            this.message = message;
        }

        public String getProperty()
        {
            return property;
        }

        public String getMessage()
        {
            return message;
        }

        public void setProperty(String property)
        {
            this.property = property;
        }

        public void setMessage(String message)
        {
            this.message = message;
        }
    }

    /**
     * 校验String的长度
     * 
     * @param name String
     * @param maxLength int
     * @param minLength int
     * @param allowNull 是否允许空，true表示允许空
     * @return boolean true：校验通过，false：校验不通过
     */
    public static boolean validateString(String name, int maxLength, int minLength, boolean allowNull)
    {
        if (null == name)
        {
            // With null, the result is allowNull alone, whatever the bounds.
            return allowNull;
        }

        // Bounds are inclusive; with maxLength 8 and minLength 1, "" fails and "abc" passes. The
        // maximum comes before the minimum in the parameter list.
        return (name.length() < minLength || name.length() > maxLength) ? false: true;
    }

    /**
     * 校验Integer的范围
     * 
     * @param number Integer
     * @param maxValue int
     * @param minValue int
     * @param allowNull 是否允许空，true表示允许空
     * @return boolean true：校验通过，false：校验不通过
     */
    public static boolean validateInteger(Integer number, int maxValue, int minValue, boolean allowNull)
    {
        if (null == number)
        {
            return allowNull;
        }
        // Unboxed and compared inclusively; 5 passes for bounds 1..5, 6 fails.
        return (number < minValue || number > maxValue) ? false: true;
    }

    /**
     * 校验Long的范围
     * 
     * @param number Long
     * @param maxValue int
     * @param minValue int
     * @param allowNull 是否允许空，true表示允许空
     * @return boolean true：校验通过，false：校验不通过
     */
    public static boolean validateLong(Long number, int maxValue, int minValue, boolean allowNull)
    {
        if (null == number)
        {
            return allowNull;
        }
        // The int bounds widen to long, so the range cannot exceed int limits.
        return (number < minValue || number > maxValue) ? false: true;
    }
}
