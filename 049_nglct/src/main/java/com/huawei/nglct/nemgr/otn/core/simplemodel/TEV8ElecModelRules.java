/*
 * Builds port-to-model lookup tables from two XML files under the resource path, then walks them
 * for each query. Loading first expands named value lists from paramconditions.xml into
 * CONDITION_MAP. It then parses rulesets.xml into SETS_MAP, whose sets map an attribute value
 * either to a model name or to another set; group conditions are resolved through CONDITION_MAP,
 * so conditions must load first. A query starts at the start set of the STANDARD_MODEL rule set,
 * reads one port attribute through a getter named by reflection, and follows set transfers until a
 * model name is found or nothing matches.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEV8ElecModelRules
{
    private final Logger logger = LoggerFactory.getLogger(TEV8ElecModelRules.class);

    /**
     * Created lazily by getInstance; volatile so the double-checked read sees a fully constructed
     * object.
     */
    private static volatile TEV8ElecModelRules uniqueInstance = null;

    private static final String RULE_FILE = "core" + File.separatorChar + "conf" + File.separatorChar + "xml" + File.separatorChar + "elecmodrule"
            + File.separatorChar + "rulesets.xml";

    private static final String CONDITIONS_FILE = "core" + File.separatorChar + "conf" + File.separatorChar + "xml"
            + File.separatorChar + "elecmodrule" + File.separatorChar + "paramconditions.xml";

    /**
     * Rule sets keyed by their name attribute; static, so each load replaces the content for every
     * caller.
     */
    private static Map<String, TEV8RuleSets> SETS_MAP = new HashMap<String, TEV8RuleSets>();

    /**
     * Condition name mapped to the integer values it stands for, read by parseSet when a rule
     * condition names a conditiongroup.
     */
    private static Map<String, List<Integer>> CONDITION_MAP = new HashMap<String, List<Integer>>();

    private TEV8ElecModelRules()
    {
        // Conditions go first because parseSet expands group conditions from CONDITION_MAP.
        loadConditions();
        loadPnpRuleSets();
    };

    public static TEV8ElecModelRules getInstance()
    {

        if (null == uniqueInstance)
        {
            synchronized (TEV8ElecModelRules.class)
            {
                // The second check stops two threads that both passed the first check from
                // building the instance, and loading the files, twice.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEV8ElecModelRules();
                }
            }

        }
        return uniqueInstance;
    }

    /**
     * Rereads both files in the same order as the constructor, so group conditions resolve against
     * the fresh condition values.
     */
    public void reloadStaticCfg()
    {
        loadConditions();
        loadPnpRuleSets();
    }

    private void loadConditions()
    {
        // Cleared before parsing, so a failure part way leaves only the entries added before it,
        // and the error is logged rather than thrown.
        CONDITION_MAP.clear();
        String conditionFile = TEResourceManager.getPath() + File.separatorChar + CONDITIONS_FILE;
        try
        {
            Document doc = TEParseXMLFile.parseFile(conditionFile);
            NodeList conditionList = doc.getElementsByTagName("condition");
            int len = conditionList.getLength();
            for (int n = 0; n < len; n++)
            {
                Node condition = conditionList.item(n);
                String conditionName = condition.getAttributes().getNamedItem("name").getNodeValue();
                CONDITION_MAP.put(conditionName, new ArrayList<Integer>());
                // Comma-separated parts, each adding one or more values to the same list in file
                // order; a repeated condition name replaces the earlier list.
                String[] val = condition.getAttributes().getNamedItem("value").getNodeValue().split(",");

                for (String valpart : val)
                {
                    // "a-b" is an inclusive numeric range, anything else is a named parameter constant
                    if (valpart.contains("-"))
                    {
                        String[] varpartSplit = valpart.split("-");
                        int m = Integer.parseInt(varpartSplit[0]);
                        // The upper bound is made exclusive; for "2-4" m runs 2, 3, 4 and stops at
                        // 5.
                        int mlen = Integer.parseInt(varpartSplit[1]) + 1;
                        for (; m < mlen; m++)
                        {
                            CONDITION_MAP.get(conditionName).add(m);
                        }
                    }
                    else
                    {
                        // A named part adds the integer that TEV8StaticCfgData holds for that
                        // parameter constant name.
                        CONDITION_MAP.get(conditionName).add(TEV8StaticCfgData.getInstance().getParamConstsMap().get(valpart));
                    }
                }

            }

        }
        catch (Exception e)
        {
            logger.error("load conditions error", e);
        }

    }

    private void loadPnpRuleSets()
    {
        // Same clear-then-refill pattern as loadConditions; a failure part way keeps the sets
        // parsed so far.
        SETS_MAP.clear();
        String rulefile = TEResourceManager.getPath() + File.separatorChar + RULE_FILE;
        try
        {
            Document doc = TEParseXMLFile.parseFile(rulefile);
            NodeList ruleSetsList = doc.getElementsByTagName("rulesets");
            int len = ruleSetsList.getLength();

            for (int n = 0; n < len; n++)
            {
                Node ruleSet = ruleSetsList.item(n);
                // Each rulesets element needs both name and startset attributes; startset names
                // the set a query begins with.
                TEV8RuleSets v8ruleObj = new TEV8RuleSets(ruleSet.getAttributes().getNamedItem("name").getNodeValue(),
                        ruleSet.getAttributes().getNamedItem("startset").getNodeValue());
                v8ruleObj.setRuls(parseSet(ruleSet.getChildNodes()));
                SETS_MAP.put(v8ruleObj.getName(), v8ruleObj);
            }
        }
        catch (Exception e)
        {
            logger.error("load ruleSets error", e);
        }
    }

    /**
     * Turns the set children of one rulesets element into TEV8Rule objects keyed by paramtype, so
     * a repeated paramtype replaces the earlier rule; children with other node names, such as
     * whitespace text, are skipped.
     */
    private Map<String, TEV8Rule> parseSet(NodeList setsList) throws SecurityException, DOMException, NoSuchFieldException, IllegalArgumentException,
            IllegalAccessException
    {
        Map<String, TEV8Rule> results = new HashMap<String, TEV8Rule>();
        int len = setsList.getLength();
        for (int n = 0; n < len; n++)
        {
            Node set = setsList.item(n);

            if ("set".equals(set.getNodeName()))
            {
                TEV8Rule rule = new TEV8Rule(set.getAttributes().getNamedItem("paramtype").getNodeValue());
                results.put(rule.getParamType(), rule);

                NodeList conditionNodes = set.getChildNodes();
                int mlen = conditionNodes.getLength();

                for (int m = 0; m < mlen; m++)
                {
                    Node cond = conditionNodes.item(m);

                    if ("condition".equals(cond.getNodeName()))
                    {
                        Node groupCond = cond.getAttributes().getNamedItem("conditiongroup");
                        Node singleCond = cond.getAttributes().getNamedItem("paramscondition");
                        Node match = cond.getAttributes().getNamedItem("matchmodel");
                        Node nextSet = cond.getAttributes().getNamedItem("nextset");
                        Map<Integer, String> tmp = null;
                        String nextOrMatch = null;

                        // Values come either from a named group or from one parameter constant;
                        // having both or neither adds nothing.
                        if (groupCond != null && singleCond == null)
                        {
                            // matchmodel alone fills the value-to-model map, nextset alone fills
                            // the value-to-set-name map; both or neither leaves tmp null, so the
                            // group's values are dropped.
                            if (match != null && nextSet == null)
                            {
                                tmp = rule.getEnumValueMap();
                                nextOrMatch = match.getNodeValue();
                            }
                            else if (match == null && nextSet != null)
                            {
                                tmp = rule.getTransferToOtherSetMap();
                                nextOrMatch = nextSet.getNodeValue();
                            }

                            // Every value of the group gets the same target; a group holding 2, 3,
                            // 4 with nextset "B" adds 2, 3 and 4, each pointing to "B". The group
                            // name must be present in CONDITION_MAP.
                            List<Integer> groupCondRes = CONDITION_MAP.get(groupCond.getNodeValue());
                            for (int val : groupCondRes)
                            {
                                if (tmp != null)
                                {
                                    tmp.put(val, nextOrMatch);
                                }
                            }

                        }
                        else if (singleCond != null && groupCond == null)
                        {
                            // Maps exactly one constant value; a later condition with the same
                            // value overwrites the earlier entry in the target map.
                            Integer fieldVal = TEV8StaticCfgData.getInstance().getParamConstsMap().get(singleCond.getNodeValue());

                            if (match != null && nextSet == null)
                            {
                                rule.getEnumValueMap().put(fieldVal, match.getNodeValue());
                            }
                            else if (match == null && nextSet != null)
                            {
                                rule.getTransferToOtherSetMap().put(fieldVal, nextSet.getNodeValue());
                            }

                        }
                    }
                }

            }

        }

        return results;
    }

    /**
     * Reflection errors from the walk are logged and give null, as does a walk that ends without a
     * match.
     */
    public String getStandardModelForPort(int devID, int slotID, int portID)
    {
        TEV8RuleSets sets = SETS_MAP.get("STANDARD_MODEL");
        String starter = sets.getStartSetName();
        TEV8Rule startRule = sets.getRuls().get(starter);
        try
        {
            return getMatchRule(devID, slotID, portID, startRule);
        }
        catch (IllegalArgumentException e)
        {
            logger.error("", e);
        }
        catch (SecurityException e)
        {
            logger.error("", e);
        }
        catch (IllegalAccessException e)
        {
            logger.error("", e);
        }
        catch (InvocationTargetException e)
        {
            logger.error("", e);
        }
        catch (NoSuchMethodException e)
        {
            logger.error("", e);
        }
        logger.error("paramType implementation error.");
        return null;

    }

    /**
     * A transfer recurses into another set of STANDARD_MODEL for the same port, so the walk ends
     * only at a model match or at null.
     */
    private String getMatchRule(int devID, int slotID, int portID, TEV8Rule rule) throws IllegalArgumentException, SecurityException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException
    {
        logger.info("getMatchRule for {},{},{}:rule name={}", devID, slotID, portID, rule.getParamType());

        // A paramtype without a getter name in the reflection map ends the walk with null instead
        // of failing.
        if (!TEV8StaticCfgData.getInstance().getImplReflectionMap().containsKey(rule.getParamType()))
        {
            logger.error("paramType not implemented:{}", rule.getParamType());
            return null;
        }
        String implname = TEV8StaticCfgData.getInstance().getImplReflectionMap().get(rule.getParamType());

        // The getter is found on TEV8ModelAttrGetter by name with three int parameters and called
        // on a new instance; its result is unboxed to int.
        int rtn = (int) TEV8ModelAttrGetter.class.getDeclaredMethod(implname, int.class, int.class, int.class).invoke(new TEV8ModelAttrGetter(),
                devID, slotID, portID);
        logger.info("Attr value={}", rtn);

        // Model matches are checked before transfers, so a value present in both maps returns the
        // model.
        if (rule.getEnumValueMap().containsKey(rtn))
        {
            return rule.getEnumValueMap().get(rtn);
        }
        else if (rule.getTransferToOtherSetMap().containsKey(rtn))
        {
            // With transfer {5 to "B"} and attribute 5, the walk continues with rule "B" for the
            // same port.
            TEV8Rule newRule = SETS_MAP.get("STANDARD_MODEL").getRuls().get(rule.getTransferToOtherSetMap().get(rtn));
            return getMatchRule(devID, slotID, portID, newRule);
        }
        else
        {
            // Unmatched values fall back to the OTHER constant, which is checked only against
            // transfers, not against model matches.
            rtn = TEV8StaticCfgData.getInstance().getParamConstsMap().get("OTHER");
            if (rule.getTransferToOtherSetMap().containsKey(rtn))
            {
                TEV8Rule newRule = SETS_MAP.get("STANDARD_MODEL").getRuls().get(rule.getTransferToOtherSetMap().get(rtn));
                return getMatchRule(devID, slotID, portID, newRule);
            }
            else
            {
                logger.error("no model match.");
            }
        }
        return null;
    }

}
