/*
 * Computes a virtual attribute from an arithmetic expression whose operands are placeholders such
 * as [0], each indexing the comma-separated xpaths. Values are read from the MO. The expression is
 * split into operand tokens and, separately, into an ordered list of operator characters.
 * startOperation walks both together, using an operand stack and an operator stack ranked by
 * getPriorityMap, and reduces them through popAndCompute and compute. The result is rounded to a
 * whole number and written to xpath. The value is an empty string when every input is blank, and a
 * single space when a number cannot be parsed.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.VirtualAttributeValueSetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 把多个属性值运算后合并为一个属性。
 * 
 * 需求：我们想把多个节点的属性运算后赋给一个新的属性（我们称为虚拟属性），
 * 可以根据需求进行四则运算。
 * 目前支持的运算为:	+ - * / ( ) 
 * 输入操作数	[0][1][2][3][4]	...
 * 
 * 例子：xml定义如下
 * <element xsi:type="AttributeValueComputeType">
 *	  <operations>[0]+[1]+[2]+[3]+[4]*(([5]+[6])*[7])</operations>	// 与xpaths中参数一一对应
 *		<xpaths>xpath0,xpath1,xpath2,xpath3,xpath4,xpath5,xpath6,xpath7</xpaths>	// 与operations中参数一一对应，操作数xpath
 *		<xpath>xpath8</xpath> // 计算结果虚拟属性
 * </element>
 * 
 * 说明：xpaths参数可以有多个节点，多个节点的xpath用逗号【,】隔开。
 * 中括号中的操作数代表对应xpaths的节点位置，例如[0]代表xpaths中的第一个节点，[1]代表第二个节点，以此类推。
 * operations：是用来把多个属性的属性值进行运算的
 * xpath：属性运算后的XPATH，会用运算后的的虚拟属性值设置该属性。如上例中，会设置当前节点的xpath8属性，
 * 该属性值变为四舍五入后的运算结果
 * 
 *
 */
public class AttributeValueComputeSetter implements VirtualAttributeValueSetter {
    private static final Logger LOGGER = LoggerFactory.getLogger(AttributeValueComputeSetter.class);
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setVirtualAttributeValue(LightMO originalMo, Map<String, String> customAttributes) {
        String operations = customAttributes.get("operations");
        String xpaths = customAttributes.get("xpaths");
		// Without an expression or operand paths there is nothing to compute, and the target
		// attribute keeps its current value.
		if (operations == null || xpaths == null) {
			return;
		}
		
		// Values come only from this MO, not from its ancestors, and each path is trimmed before
		// lookup.
		String[] xpathValues = getValueArray(originalMo, xpaths.split(","));
		if (!CommonUtil.isEmpty(xpathValues)) {
            boolean flag = false;
            for (String value : xpathValues) {
                if (null != value && !"".equals(value.trim())) {
                    flag = true;
                    break;
                }
            }            
            if (!flag) { //如果所有的xpathValues都为空，则返回空字符串，而不是"0"
                originalMo.setAttributeValue(customAttributes.get("xpath"), "");
                return;
            }
        }
		
    	String result = getResult(operations, xpathValues);
		originalMo.setAttributeValue(customAttributes.get("xpath"), result);
    }

    /**
     * Pops the right operand first and the left second. With 7 then 2 pushed and '-', the result
     * is 7 - 2 = 5.
     */
    private void compute(Stack<Double> members, Character oper) {
        Double member1 = members.pop(); 
        Double member2 = members.pop(); 
        switch (oper) { 
        case '+': 
            members.push(member2 + member1); 
            break; 
        case '-': 
            members.push(member2 - member1); 
            break; 
        case '*': 
            members.push(member2 * member1); 
            break; 
        case '/': 
            members.push(member2 / member1); 
            break; 
        default: 
            break; 
        } 
    }

    /**
     * Higher numbers bind tighter: * and / rank above + and -. '(' ranks below every operator, so
     * they stop at it. ')' ranks below '(' so it reduces everything down to its matching '('. '#'
     * ranks lowest as the end marker that drains the stack.
     */
    private Map<Character, Integer> getPriorityMap() {
        Map<Character, Integer> map = new HashMap<Character, Integer>();
        map.put('+', 2); 
        map.put('-', 2); 
        map.put('*', 4); 
        map.put('/', 4); 
        map.put('(', 1); 
        map.put(')', 0); 
        map.put('#', -1); 
        return map;
    }
    
	private String getResult(String operations, String[] xpathValues) {
		// Splitting on every operator leaves an empty token wherever two operators meet or the
		// expression starts with '('. For example, "([0]+[1])*[2]" gives "", "[0]", "[1]", "",
		// "[2]", matching the four operators ( + ) * one to one.
		String[] members = operations.split("\\+|\\-|\\*|\\/|\\(|\\)");		// 根据运算符获取运算数
		List<Character> opers = new ArrayList<Character>();						// 按出现顺序获取运算符
    	for (int i = 0; i < operations.length(); i ++) {
	        char oper = operations.charAt(i);
	        if (oper == '+' || oper == '-' || oper == '*' || oper == '/' || oper == '(' || oper == ')') {
	            opers.add(oper);
	        }
    	}
		return startOperation(xpathValues, members, opers);
	}

	private String[] getValueArray(LightMO originalMo, String[] xpaths) {
		String[] values =  new String[xpaths.length];
		int i = 0;
		for (String xpath : xpaths) {
			String valueString = originalMo.getAttributeValue(xpath.trim());
			values[i] = valueString;
			i++;
		}
		return values;
	}

	private void popAndCompute(Map<Character, Integer> map, Stack<Double> members, Stack<Character> opers, Character oper) {
	    // Reduces while the incoming operator ranks at or below the stack top, so equal ranks
	    // evaluate left to right. For 8-3-1, the second '-' first reduces 8-3 to 5, and the end
	    // marker then gives 5-1 = 4. Popping '(' ends the loop and discards it.
	    while (opers.size() > 0 && (map.get(oper) <= map.get(opers.peek()))) { 
	        Character peek = opers.pop();
	        if (peek == '(') {
	            break;
	        }
	        compute(members, peek);
	    }
	}
	
	/**
	 * Each token is paired with the next operator in order. The operand, if any, is pushed first.
	 * The operator is then pushed directly if it is '(' or outranks the stack top; otherwise it
	 * first reduces the stack. Empty tokens push nothing, which keeps parentheses aligned: in
	 * "([0]+[1])*[2]", ')' reduces [0]+[1] and consumes '(', and the final '#' applies '*'.
	 */
	private String startOperation(String[] xpathValues, String[] members, List<Character> operations) {
		Stack<Character> opers = new Stack<Character>(); 
		Stack<Double> values = new Stack<Double>();
		Map<Character, Integer> map = getPriorityMap();
		Double result;
		try {
			for (String member : members) {
				member = member.trim();
			    if (0 == member.length()) {
			        LOGGER.error("deal with the empty string!");
			    } else if (member.contains("[")) {
			        member = member.replace("[", "").replace("]", "");
			        // The bracket number indexes the xpaths array, so [3] reads the fourth
			        // configured path.
			        String xpathValue = xpathValues[Integer.parseInt(member.trim())];		// 获取操作数在xpath数组中的目标值
			        // A missing or empty value counts as zero, so blank inputs do not break the
			        // parse when at least one input has a value.
			        if (xpathValue == null || xpathValue.length() < 1) xpathValue = "0.0";
			        values.push(Double.parseDouble(xpathValue));		// 操作数
			    } else {
			        // A token without brackets is read as a numeric constant; text that cannot be
			        // parsed raises NumberFormatException, handled below.
			        values.push(Double.parseDouble(member));
			    }
			    // The last operand has already been pushed by this point, so leaving the loop once
			    // the operators run out loses no value.
			    if (0 == operations.size()) {
			        break;
			    }
			    Character oper = operations.remove(0);
			    if (opers.size() == 0 || (map.get(opers.peek()) < map.get(oper)) || oper == '(') {
			        opers.push(oper);
			        continue;
			    }
			    popAndCompute(map, values, opers, oper);
			    if (oper != ')') {
			        opers.push(oper);
			    }
			}
			popAndCompute(map, values, opers, '#');
			result = values.pop();
		} catch (NumberFormatException e) {
			LOGGER.error("Value of the Xpath ParseDouble Wrong or Operations Format Wrong!");
			// A single space is stored instead of a number when any operand value or constant
			// fails to parse.
			return " ";
		}
		// Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
		return (Long) Math.round(result) + "";
	}
}
