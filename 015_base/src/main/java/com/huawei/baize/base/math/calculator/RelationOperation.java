/*
 * Evaluates the relational operators <=, <, >=, >, == and != in place over two parallel lists: ops
 * holds the operator symbols and obs the operands, with obs[i] and obs[i+1] being the operands of
 * ops[i]. calculate sweeps the ops once for each operator in RELATION_OPS order, and
 * calcRelationSet folds each match into a single Boolean. Numbers are compared through the stored
 * lambdas that cale finds by symbol. Strings and Booleans allow only == and !=, and strings are
 * compared by their hashMap values. Two adjacent relational operators, mismatched operand kinds or
 * strings missing from the map raise IllegalArgumentException.
 */
package com.huawei.baize.base.math.calculator;

import com.huawei.baize.base.math.MathUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

final class RelationOperation {

    /**
     * Symbols are matched whole with equals, so the array order only sets the order of the sweeps
     * in calculate: every "<=" is folded before any "<", and so on down to "!=". Here == and != go
     * through MathUtils.doubleComp rather than an exact double comparison.
     */
    private static final RelationOperation[] RELATION_OPS = {
        new RelationOperation("<=", (lv, rv) -> lv.doubleValue() <= rv.doubleValue()),
        new RelationOperation("<", (lv, rv) -> lv.doubleValue() < rv.doubleValue()),
        new RelationOperation(">=", (lv, rv) -> lv.doubleValue() >= rv.doubleValue()),
        new RelationOperation(">", (lv, rv) -> lv.doubleValue() > rv.doubleValue()),
        new RelationOperation("==", (lv, rv) -> MathUtils.doubleComp(lv.doubleValue(), rv.doubleValue())),
        new RelationOperation("!=", (lv, rv) -> !MathUtils.doubleComp(lv.doubleValue(), rv.doubleValue()))
    };

    /**
     * Symbols in array order, used by calculate for the early exit and for the adjacency check.
     */
    static final List<String> RELATION_OPERS =
        Arrays.stream(RELATION_OPS).map(RelationOperation::getOper).collect(Collectors.toList());

    private String oper;

    private BiFunction<Number, Number, Boolean> calc;

    static void calculate(List<String> ops, List<Object> obs, Map<String, String> hashMap) {
        // Leaves both lists untouched when no relational operator is present.
        if (!CollectionUtils.containsAny(ops, RELATION_OPERS)) {
            return;
        }

        for (RelationOperation oper : RELATION_OPS) {
            int i = 0;
            // i advances only on a miss, because a match removes ops[i] and the same index then
            // holds the next operator. Example: with ops ["<", "&&", ">"] and obs [1, 2, 3, 4],
            // the "<" sweep gives ["&&", ">"] and [true, 3, 4], and the ">" sweep then gives
            // ["&&"] and [true, false].
            while (i < ops.size()) {
                String curOp = ops.get(i);
                if (oper.getOper().equals(curOp)) {
                    // Two relational operators in a row, as in a < b == c, are rejected instead of
                    // being chained on a Boolean result.
                    if (i + 1 < ops.size() && RELATION_OPERS.contains(ops.get(i + 1))) {
                        throw new IllegalArgumentException("operator is wrong.");
                    } else {
                        calcRelationSet(ops, obs, i, hashMap);
                    }
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * 计算单个二元逻辑表达式.<br>
     * 
     * @param ops 运算符集合
     * @param obs 表达式操作数集合
     * @param i 随着计算的进行，用于保存当前逻辑运算符的位置
     * @param hashMap 存储输入表达式中的常量字符串和转换后的字符串的哈希表
     */
    private static void calcRelationSet(List<String> ops, List<Object> obs, int i, Map<String, String> hashMap) {
        // Removing index i twice from obs takes both operands of ops[i], and one result is
        // inserted back at i, so obs stays one longer than ops.
        String oper = ops.remove(i);
        Object lObj = obs.remove(i);
        Object rObj = obs.remove(i);

        // Both operands must be of one kind; for example, a String next to a Number falls through
        // to the exception.
        if (lObj instanceof String && rObj instanceof String) {
            boolean result = strCmp((String)lObj, (String)rObj, hashMap);
            calcStrCmp(obs, i, oper, result);
        } else if (lObj instanceof Number && rObj instanceof Number) {
            boolean result = cale((Number)lObj, (Number)rObj, oper);
            obs.add(i, result);
        } else if (lObj instanceof Boolean && rObj instanceof Boolean) {
            calcBoolCmp(obs, i, oper, (Boolean)lObj, (Boolean)rObj);
        } else {
            throw new IllegalArgumentException("operator is wrong.");
        }
    }

    /**
     * 如果计算结果为字符串，需要在这里再进行一次判断，以确定符号集合中哪些是错误的。
     * 
     * @param obs 表达式操作数集合
     * @param i 随着计算的进行，用于保存当前逻辑运算符的位置
     * @param oper 这里最多只能允许"=="或"!="存在
     * @param result 存储两个常量字符串比较后的布尔值
     */
    private static void calcStrCmp(List<Object> obs, int i, String oper, boolean result) {
        if (oper.equals("==")) {
            obs.add(i, result);
        } else if (oper.equals("!=")) {
            obs.add(i, !result);
        } else {
            throw new IllegalArgumentException("operator is wrong.");
        }
    }

    /**
     * 判定字符串关系表达式.<br>
     * 
     * @param lValue 字符串左侧表达式值
     * @param rValue 字符串右侧表达式值
     * @param hashMap 存储输入表达式中的常量字符串和转换后的字符串的哈希表
     */
    private static boolean strCmp(String lValue, String rValue, Map<String, String> hashMap) {
        // Strings are compared by the values they map to in hashMap, not by themselves.
        if (hashMap.containsKey(lValue) && hashMap.containsKey(rValue)) {
            return hashMap.get(lValue).equals(hashMap.get(rValue));
        } else {
            throw new IllegalArgumentException("operator is wrong.");
        }
    }

    /**
     * 判定布尔关系表达式.<br>
     * 
     * @param obs 表达式操作数集合
     * @param i 随着计算的进行，用于保存当前逻辑运算符的位置
     * @param oper 这里最多只能允许"=="或"!="存在
     * @param lbool 布尔型表达式左侧值 
     * @param rbool 布尔型表达式右侧值
     */
    private static void calcBoolCmp(List<Object> obs, int i, String oper, Boolean lbool, Boolean rbool) {
        if (oper.equals("==")) {
            obs.add(i, lbool.booleanValue() == rbool.booleanValue());
        } else if (oper.equals("!=")) {
            obs.add(i, lbool.booleanValue() != rbool.booleanValue());
        } else {
            throw new IllegalArgumentException("operator is wrong.");
        }
    }

    /**
     * Finds the lambda by symbol; symbols are unique, so at most one entry can match.
     */
    private static Boolean cale(Number lvalue, Number rValue, String op) {
        return Arrays.stream(RELATION_OPS)
            .filter(ob -> ob.getOper().equals(op))
            .findAny()
            .map(ob -> (Boolean)ob.getCalc().apply(lvalue, rValue))
            .orElseThrow(() -> new IllegalArgumentException("not support: " + op));
    }

    public String getOper() {
        return oper;
    }

    public BiFunction<Number, Number, Boolean> getCalc() {
        return calc;
    }

    public RelationOperation(String oper, BiFunction<Number, Number, Boolean> calc) {
        this.oper = oper;
        this.calc = calc;
    }

}
