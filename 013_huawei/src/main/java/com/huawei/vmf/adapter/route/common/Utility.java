/*
 * Static helpers for route translators: they convert interface names between long and short forms,
 * read and create child MOs through reflection, and record MODIFY changes. They also run short DAO
 * lookups, check whether ASN structures or MOs carry content, and reformat IPv4 and IPv6 text.
 * Each DAO helper fetches the default DAO, does one call and rolls it back in a finally block, so
 * the lookup writes nothing and the DAO's work ends even when the call throws. The only shared
 * state is the two prefix maps, which are filled once by the static initializer when the class
 * loads.
 */
package com.huawei.vmf.adapter.route.common;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDispPeer;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class Utility
{
    /**
     * Number of dot-separated parts isIpv4 requires; INT_LENGTH is the largest value it allows in
     * each part.
     */
    private static final int PATH_LENGTH = 4;
    
    private static final int INT_LENGTH = 255;
    
    /**
     * Full interface-type prefix to short prefix, read by getSimeIfName.
     */
    private static Map<String, String> ifmTypeMapFTS;
    
    /**
     * Short interface-type prefix to full prefix, read by getFullIfName.
     */
    private static Map<String, String> ifmTypeMapSTF;
    
    private static final OssLog logger = OssLogFactory.getLogger(Utility.class);
    
    /**
     * Byte indexes used by long2Ip, with FIRST_TUPLE holding the most significant octet.
     */
    private static final int FIRST_TUPLE = 0;
    
    private static final int SECOND_TUPLE = 1;
    
    private static final int THIRD_TUPLE = 2;
    
    private static final int LAST_TUPLE = 3;
    
    /**
     * Number of octets in an IPv4 address.
     */
    public static final int IP_TUPLE_SIZE = 4;

    /**
     * Runs once at class load, so both maps are ready before any conversion method is called.
     */
    static
    {
        ifmTypeMapFTS = new HashMap<String, String>();
        ifmTypeMapFTS.put("Eth-", "Eth-");
        ifmTypeMapFTS.put("Dialer", "Dia");
        ifmTypeMapFTS.put("Ethernet", "Eth");
        ifmTypeMapFTS.put("GigabitEthernet", "GE");
        ifmTypeMapFTS.put("Ima-group", "Ima");
        ifmTypeMapFTS.put("InLoopBack", "InLoop");
        ifmTypeMapFTS.put("LoopBack", "Loop");
        ifmTypeMapFTS.put("MTunnel", "MTun");
        ifmTypeMapFTS.put("Tunnel", "Tun");
        ifmTypeMapFTS.put("Virtual-Ethernet", "VE");
        ifmTypeMapFTS.put("Virtual-Template", "VT");
        
        ifmTypeMapSTF = new HashMap<String, String>();
        ifmTypeMapFTS.put("Eth-", "Eth-");
        ifmTypeMapSTF.put("Dia", "Dialer");
        ifmTypeMapSTF.put("Eth", "Ethernet");
        ifmTypeMapSTF.put("GE", "GigabitEthernet");
        ifmTypeMapSTF.put("Ima", "Ima-group");
        ifmTypeMapSTF.put("InLoop", "InLoopBack");
        ifmTypeMapSTF.put("Loop", "LoopBack");
        ifmTypeMapSTF.put("MTun", "MTunnel");
        ifmTypeMapSTF.put("Tun", "Tunnel");
        ifmTypeMapSTF.put("VE", "Virtual-Ethernet");
        ifmTypeMapSTF.put("VT", "Virtual-Template");
    }
    
    /**
     * Records a property change only when newValue is non-null and the context is a MODIFY; a null
     * newValue means the attribute was not supplied, so nothing is recorded, while oldValue may be
     * null. The recorder is looked up per MO class in the transaction context, and the change is
     * added to it under moAttrName.
     */
    public static <T> void addModifyChangeRecord(Object newValue, Object oldValue, String moAttrName, T mo,
        IAsnTranslationContext context)
    {
        if (null != newValue)
        {
            if (EOperationType.MODIFY == context.getOperType())
            {
                // 获取变更记录对象
                IMOChangeRecord<T> recorder = context.getTransactionContext().addChangeRecord((Class<T>) mo.getClass());
                recorder.addModify(mo, new PropertyChangeItem(moAttrName, newValue, oldValue));
            }
            
        }
    }
    
    /**
     * Returns whatever the DAO reports as existing among the conditions; the rollback runs after
     * both a result and a VMFException.
     */
    public static <T extends VmfMO> Collection<T> exist(Class<T> clazz, Collection<T> conditions) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            return dao.exists(clazz, conditions);
        }
        finally
        {
            dao.rollback();
        }
    }
    
    /**
     * Removes, in place, every MO whose vrID is above zero and keeps those with null or 0; for
     * vrIDs [null, 0, 3] only the third is dropped. The collection's iterator must support remove,
     * and the same collection is returned.
     */
    public static <T extends VmfMO> Collection<T> filterPrMo(Collection<T> mos)
    {
        Iterator<T> it = mos.iterator();
        while (it.hasNext())
        {
            VmfMO mo = it.next();
            if (mo.getVrID() != null && mo.getVrID() > 0)
            {
                it.remove();
            }
        }
        return mos;
    }
    
    /**
     * Looks up a BgpSite with the same devID and vrID as site and copies the first match's AS
     * number into site. When nothing matches, site is left unchanged.
     */
    public static void getDefaultBgpAsNumber(BgpSite site) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<BgpSite> ss =
                dao.queryByFields(BgpSite.class, new String[] {"devID", "vrID"}, Arrays.asList(site), false);
            if (CollectionUtils.isEmpty(ss))
            {
                return;
            }
            site.setAsNumber(ss.iterator().next().getAsNumber());
        }
        finally
        {
            dao.rollback();
        }
    }
    
    /**
     * Returns the first topology entry whose MT id is 0, or null when the list is empty or has no
     * such entry; newDefaultIsSiteMT builds an entry of this shape.
     */
    public static IsSiteMT getDefaultIsSiteMT(IsSite site)
    {
        if (CollectionUtils.isEmpty(site.getIsSiteMTs()))
        {
            return null;
        }
        for (IsSiteMT mt : site.getIsSiteMTs())
        {
            if (mt.getMtId().equals(0L))
            {
                return mt;
            }
        }
        return null;
    }
    
    /**
     * Expands a short type prefix to its full form, e.g. "GE0/0/1" becomes "GigabitEthernet0/0/1".
     * A name already starting with the full form is left alone: "Tunnel1" starts with "Tun" but
     * also with "Tunnel". Names starting "Eth-" are left alone too, since they would otherwise
     * match "Eth". replaceFirst treats the key as a regex, which holds because the keys contain no
     * special characters.
     */
    public static String getFullIfName(String simpleIfName)
    {
        if (simpleIfName == null)
        {
            return null;
        }
        for (Map.Entry<String, String> entry : ifmTypeMapSTF.entrySet())
        {
            String simpleName = entry.getKey();
            String fullName = entry.getValue();
            // "Eth-"，"Ethernet" 对应STF到SA的转换，需特殊处理 "Tunnel"也需特殊处理
            if (simpleIfName.startsWith(simpleName) && !simpleIfName.startsWith(fullName) && !simpleIfName.startsWith("Eth-") && !simpleIfName.startsWith("Tunnel"))
            {
                return simpleIfName.replaceFirst(simpleName, fullName);
            }
        }
        // Reached when no prefix was expanded, including for names that are already full.
        logger.debug("The interface name is complete!");
        return simpleIfName;
    }
    
    /**
     * Reads a collection property through its getter. When the property is null, a new empty
     * LinkedList is stored through the setter, so items the caller adds land on the MO. getMethod
     * needs the setter's parameter type to be exactly Collection. Reflection failures are logged
     * and wrapped in a VMFException that keeps the cause.
     */
    public static <T extends VmfMO> Collection<T> getListPropertyOfMo(VmfMO mo, String propertyName) throws VMFException
    {
        String getter = ReflectHelper.getterName(propertyName);
        String setter = ReflectHelper.setterName(propertyName);
        try
        {
            Collection<T> ret = (Collection<T>)mo.getClass().getMethod(getter).invoke(mo);
            if (ret == null)
            {
                ret = new LinkedList<T>();
                mo.getClass().getMethod(setter, Collection.class).invoke(mo, ret);
            }
            return ret;
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
        {
            logger.error(String.format("getListPropertyOfMo %s %s", mo.getClass().getName(), propertyName), e);
            throw new VMFException(1107498880, e);
        }
    }
    
    /**
     * Looks for a modified MO in the record whose hashCode equals moKey's and returns that
     * recorded instance; when none matches, moKey itself is returned. Equal hash codes alone count
     * as the same MO.
     */
    @SuppressWarnings("unchecked")
    public static <MOType extends VmfMO> MOType getMOFromChangeRecord(IMOChangeRecord<MOType> changeRcd, MOType moKey)
    {
        for (MOType moOfRcd : changeRcd.getModifies())
        {
            if (moOfRcd.hashCode() == moKey.hashCode())
            {
                return moOfRcd;
            }
        }
        return moKey;
    }
    
    /**
     * Reads a single child MO through its getter and casts it to clazz. When it is null, a new
     * instance is built with the no-argument constructor, given the parent's devID and vrID, and
     * stored through a setter whose parameter type is exactly clazz. The new or existing child is
     * returned.
     */
    public static <T extends VmfMO> T getPropertyOfMo(VmfMO mo, String propertyName, Class<T> clazz)
        throws VMFException
    {
        String getter = ReflectHelper.getterName(propertyName);
        String setter = ReflectHelper.setterName(propertyName);
        try
        {
            T ret = clazz.cast(mo.getClass().getMethod(getter).invoke(mo));
            if (ret == null)
            {
                ret = clazz.newInstance();
                ret.setDevID(mo.getDevID());
                ret.setVrID(mo.getVrID());
                mo.getClass().getMethod(setter, clazz).invoke(mo, ret);
            }
            return ret;
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e)
        {
            logger.error(
                String.format("getListPropertyOfMo %s %s %s", mo.getClass().getName(), propertyName, clazz.getName()),
                e);
            throw new VMFException(1107498880, e);
        }
    }
    
    /**
     * Searches a collection property for the first child whose subMoPropertyName value equals
     * value. It returns null when the collection is null or nothing matches, and unlike
     * getListPropertyOfMo it creates nothing.
     */
    public static <T extends VmfMO> T getPropertyOfMo(VmfMO mo, String propertyName, String subMoPropertyName,
        Object value) throws VMFException
    {
        // value is rejected up front because value.equals is called on it in the loop.
        if (value == null)
        {
            logger.error("getPropertyOfMo : value is null");
            throw new VMFException(1107498880, new IllegalArgumentException("value is null"));
        }
        String getter = ReflectHelper.getterName(propertyName);
        try
        {
            Collection<T> ret = (Collection<T>)mo.getClass().getMethod(getter).invoke(mo);
            if (ret == null)
            {
                return null;
            }
            for (T subMo : ret)
            {
                if (value.equals(ReflectHelper.getInstance().getPropertyValue(subMo, subMoPropertyName)))
                {
                    return subMo;
                }
            }
            return null;
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
        {
            logger.error(
                "getPropertyOfMo class:{}, property:{}, sunMoProperty:{}, value:{}, error:{}",
                new Object[] {mo.getClass().getName(), propertyName, subMoPropertyName, value, e});
            throw new VMFException(1107498880, e);
        }
        
    }
    
    /**
     * Fetches relation metadata for the class; the DAO is rolled back in the finally block.
     */
    public static IRelationMeta getRelationMeta(Class<? extends VmfMO> clazz)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            return dao.getRelationMeta(clazz);
        }
        finally
        {
            dao.rollback();
        }
    }
    
    /**
     * Shortens a full type prefix, e.g. "GigabitEthernet0/0/1" becomes "GE0/0/1". The "Eth-" entry
     * maps to itself, so such names come back unchanged. Unlike getFullIfName, there is no
     * exclusion list: the first matching prefix found is replaced.
     */
    public static String getSimeIfName(String fullIfName)
    {
        if (fullIfName == null)
        {
            return null;
        }
        for (Map.Entry<String, String> entry : ifmTypeMapFTS.entrySet())
        {
            String fullName = entry.getKey();
            String simpleName = entry.getValue();
            if (fullIfName.startsWith(fullName))
            {
                return fullIfName.replaceFirst(fullName, simpleName);
            }
        }
        logger.debug("The interface name is simple!");
        return fullIfName;
    }
    
    /**
     * Returns true once any public field of the ASN struct counts as content. Null fields are
     * skipped. The operation-mask field counts only for MODIFY with a value other than 0 and is
     * ignored otherwise. Other fields go through isValidAsnField. A field that throws on read is
     * logged and skipped, so the scan goes on.
     */
    public static boolean hasValidField(FStruct asn, EOperationType operType, String operMaskFieldName)
    {
        if (asn == null)
        {
            return false;
        }
        Class<? extends FStruct> clazz = asn.getClass();
        for (Field fd : clazz.getFields())
        {
            if (!Modifier.isPublic(fd.getModifiers()))
            {
                continue;
            }
            try
            {
                Object value = fd.get(asn);
                if (value == null)
                {
                    continue;
                }
                if (fd.getName().equals(operMaskFieldName)) //处理操作标记字段，Modify操作不能只操作标记字段
                {
                    if (EOperationType.MODIFY.equals(operType) && !value.equals(0))
                    {
                        return true;
                    }
                    continue;
                }
                if (!isValidAsnField(value))
                {
                    continue;
                }
                return true;
            }
            catch (Exception e)
            {
                logger.error("valid " + asn.getClass() + " error", e);
            }
        }
        return false;
    }
    
    /**
     * True when any persistent property is non-null, leaving out the identifier properties and
     * deployStatus, serialNum and fdn. A null mo gives false. The DAO is rolled back in the
     * finally block.
     */
    public static boolean hasValidProperty(VmfMO mo)
    {
        if (mo == null)
        {
            return false;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<String> properTyname = dao.getPersistentProperties(mo.getClass());
            Set<String> keys = new HashSet<String>();
            keys.addAll(Arrays.asList(SQLHelper.getIdentifierPropertyName(mo.getClass(), dao.getSf())));
            for (String fieldName : properTyname)
            {
                if (keys.contains(fieldName) || fieldName.equals("deployStatus") || fieldName.equals("serialNum") || fieldName.equals("fdn"))
                {
                    continue;
                }
                Object v = ReflectHelper.getInstance().getPropertyValue(mo, fieldName);
                if (v != null)
                {
                    return true;
                }
            }
        }
        finally
        {
            dao.rollback();
        }
        return false;
    }
    
    /**
     * True when the FDN byte array is present and non-empty; fdn itself must not be null.
     */
    public static boolean isValidFdn(QAsnUniResID fdn)
    {
        return fdn.strFDN != null && fdn.strFDN.length != 0;
    }
    
    /**
     * Attaches child under parent through relation metadata and returns the instance that ends up
     * in the tree. An empty slot gets a new list holding child. In a collection, an element with
     * the same hashCode is returned instead of adding a duplicate; otherwise child is appended.
     */
    public static <MOType extends VmfMO> MOType mergeChild2Parent(VmfMO parent, MOType child)
    {
        IRelationMeta meta = getRelationMeta(parent.getClass());
        Object childValue = meta.getChildren(parent, child.getClass());
        if (childValue == null)
        {
            Collection<Object> children = new LinkedList<Object>();
            children.add(child);
            meta.setChildren(parent, child.getClass(), children);
            return child;
        }
        else if (childValue instanceof Collection<?>)
        {
            @SuppressWarnings("unchecked")
            Collection<MOType> cc = (Collection<MOType>)childValue;
            for (MOType v : cc)
            {
                if (v.hashCode() == child.hashCode())
                {
                    return v;
                }
            }
            cc.add(child);
            return child;
        }
        else
        {
            // 表示操作非法，无法处理
            return child;
        }
    }
    
    /**
     * Builds a topology entry keyed from site, with MT id 0 and the IPv4 family, which is the
     * entry getDefaultIsSiteMT searches for.
     */
    public static IsSiteMT newDefaultIsSiteMT(IsSite site)
    {
        IsSiteMT ret = new IsSiteMT();
        TranslatorUtil.setChildMoKeyByParentMo(ret, site);
        ret.setMtId(0L); 
        ret.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
        return ret;
    }
    
    /**
     * Wraps parent in a one-element list for the DAO's parent-key query and rolls the DAO back
     * afterwards; nothing is returned to the caller.
     */
    public static <T extends VmfMO, P extends VmfMO> void queryByParentKey(Class<T> clazz, Class<P> parentClazz,
        P parent) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            dao.queryByParentKey(clazz, parentClazz, Arrays.asList(new VmfMO[] {parent}));
        }
        finally
        {
            dao.rollback();
            
        }
    }
    
    /**
     * Builds a key-only BgpSite from the MO's devID and vrID, queries by key and returns the first
     * hit, or null when there is none.
     */
    public static BgpSite queryNeBgpSite(VmfMO mo)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            BgpSite site = new BgpSite();
            site.setDevID(mo.getDevID());
            site.setVrID(mo.getVrID());
            Collection<BgpSite> sites = dao.queryByKey(BgpSite.class, Arrays.asList(site), false);
            if (CollectionUtils.isEmpty(sites))
            {
                return null;
            }
            return sites.iterator().next();
        }
        finally
        {
            dao.rollback();
        }
    }
    
    /**
     * Treats the ASN "unset" markers as invalid: Integer -1, Long -1L, byte arrays that decode to
     * "--" or to an empty string, and empty Vectors. Any other non-null value, of any type, is
     * valid. value must not be null because getClass is called on it.
     */
    @SuppressWarnings("unchecked")
    static final boolean isValidAsnField(Object value)
    {
        if (value.getClass().equals(Integer.class))
        {
            return !value.equals(-1);
        }
        else if (value.getClass().equals(Long.class))
        {
            return !value.equals(-1L);
        }
        else if (value.getClass().equals(byte[].class))
        {
            String strValue = StringUtil.globalString((byte[])value);
            return (!strValue.equals("--")) && (!StringUtil.isEmpty(strValue));
        }
        else if (value instanceof Vector<?>)
        {
            return !((Vector<?>)value).isEmpty();
        }
        return true;
    }
    
    /**
     * Splits the low 32 bits into four octets, most significant first, e.g. 3232235777
     * (0xC0A80101) gives 192.168.1.1.
     */
    public static String long2Ip(long ip) throws IllegalArgumentException
    {
        byte[] tuples = new byte[4]; // 去掉高位补零的数据
        
        tuples[LAST_TUPLE] = (byte)(ip & 0xff);
        tuples[THIRD_TUPLE] = (byte)((ip & 0xff00) >>> 8);
        tuples[SECOND_TUPLE] = (byte)((ip & 0xff0000) >>> 16);
        // The byte cast keeps only the low 8 bits of the shifted value, so only bits 24 to 31
        // reach the first octet.
        tuples[FIRST_TUPLE] = (byte)((ip & ~0xffffff) >>> 24);
        
        try
        {
            // A 4-byte array yields an IPv4 address, whose getHostAddress is dotted decimal.
            InetAddress inetAddress = InetAddress.getByAddress(tuples);
            return inetAddress.getHostAddress();
        }
        catch (UnknownHostException e)
        {
            throw new IllegalArgumentException();
        }
    }
     
    /** 
     * 将同一接口上的拨号对端绑定到电路
     * @param circuits
     * @param dispPeers
     */
    public static void bindDispPeer2Circuit(Collection<IsCircuit> circuits, Collection<IsDispPeer> dispPeers)
    {
        // Peers are indexed by devID/vrID/interface name. "GE" is replaced by "GigabitEthernet" on
        // both sides so that short and full names meet, e.g. "GE0/0/1" and "GigabitEthernet0/0/1"
        // both key as "GigabitEthernet0/0/1". A later peer with the same key replaces an earlier
        // one, and circuits with no matching peer are left untouched.
        if(CollectionUtils.isEmpty(dispPeers)){
            return;
        }
        
        Map<String, IsDispPeer> dispPeerMap = new HashMap<String, IsDispPeer>();
        
        for(IsDispPeer dispPeer : dispPeers){
            String key = buildTempKey(dispPeer.getDevID(), dispPeer.getVrID(), dispPeer.getInterfaceName().replace("GE", "GigabitEthernet"));
            dispPeerMap.put(key, dispPeer);
        }
        
        //修改电路对象
        for(IsCircuit circuit : circuits){
            String key = buildTempKey(circuit.getDevID(), circuit.getVrID(), circuit.getIfName().replace("GE", "GigabitEthernet"));
            IsDispPeer dispPeer = dispPeerMap.get(key);
            if(dispPeer != null){
                circuit.addKeyRefMo(dispPeer);
            }
        }
    }
    
    /**
     * Joins the three parts with "/", e.g. 1/0/GigabitEthernet0/0/1; a null id appears as "null".
     */
    private static String buildTempKey(Integer devId, Integer vrId, String ifName){
        return devId + "/" + vrId + "/" + ifName;
    }

    /**
     * Accepts dotted-decimal text with exactly four parts, each parsing to 0 through 255.
     * Integer.parseInt also takes leading zeros and a sign, so "010" is read as 10. Null, empty or
     * non-numeric parts give false.
     */
    public static boolean isIpv4(String ipv4){
    	
    	if (ipv4 == null || ipv4.length()==0) {
    	    return false;
    	}

    	String[] parts = ipv4.split("\\.");
    	if (parts.length != PATH_LENGTH) {
    		return false;
    	}

    	for (String part : parts) {
    		try {
    			int n = Integer.parseInt(part);
    			if (n < 0 || n > INT_LENGTH) {
    				return false;
    			}
    		} catch (NumberFormatException e) {
    			return false;
    		}
    	}

    	return true;
	}
    /**
     * The first six zero groups of an IPv4-embedded IPv6 address, written out in full.
     */
    public static final String IPV6_NEST_IPV4_PREFIX ="0000:0000:0000:0000:0000:0000:";
            
   public static String getNonstandardIPv46Addr(String  ipv6){
	if(ipv6 ==null || ipv6.isEmpty()){
	    return ipv6;
	    }
	
	if(!ipv6.startsWith(IPV6_NEST_IPV4_PREFIX)){
	    return ipv6;	
	}
	 
	String[] ips =  ipv6.split(":");
	if(ips.length !=8 ||ips[6].length()>4 || ips[7].length() >4){
	    return ipv6;
	}
	String ipv4 = getNestIPv4(ips[6]);
	ipv4 += ".";
	ipv4 += getNestIPv4(ips[7]);
	    
	
	return IPV6_NEST_IPV4_PREFIX + ipv4;
   }
           
   /**
    * Turns one hex group into two decimal octets. A group of one or two digits is a low byte under
    * a zero high byte ("a8" gives "0.168"). Longer groups split before their last two digits, so
    * "101" gives "1.1" and "c0a8" gives "192.168". Null or empty input gives "", and the caller
    * limits groups to four digits.
    */
   public static String getNestIPv4(String ipv6){
	   if(ipv6 ==null || ipv6.length() ==0){
	       return "";
	   }
	   String ipv4 ="";
	   if(ipv6.length() ==1 || ipv6.length() ==2){
	       ipv4 +="0.";
	       ipv4 += Integer.parseInt(ipv6,16);
	   }else{
	       ipv4 += Integer.parseInt(ipv6.substring(0, ipv6.length()-2),16);
	       ipv4 +=".";
	       ipv4 += Integer.parseInt(ipv6.substring(ipv6.length()-2, ipv6.length()),16);
	   }
	   return ipv4;
   }
}
