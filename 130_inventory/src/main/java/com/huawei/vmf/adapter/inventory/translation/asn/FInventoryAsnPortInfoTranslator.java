/*
 * Encodes a port inventory model into an ASN inventory-resource record; decoding does nothing.
 * encode returns at once if either object is null, takes the device type name from the translation
 * context, then calls one fill helper per group of fields. Each helper writes its own ASN fields:
 * strings become UTF-8 byte arrays and numbers become BigInteger. Absent optional values become an
 * empty array, zero, "--" or the unknown transfer-mode constant. Encoding also changes the port:
 * switchOperStatus writes the mapped operational status back into it.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口翻译器.<br>
 */
public class FInventoryAsnPortInfoTranslator extends AbstractAsnTranslator<AsnEmlEntityInvResInfo, Port>
{
    /**
     * Shared by fillPortName and switchOperStatus to warn when a value they need is null.
     */
    private static Logger logger = LoggerFactory.getLogger(FInventoryAsnPortInfoTranslator.class);

    /**
     * 编码.<br>
     *
     * @param mo MO功能
     * @param asn Asn功能
     * @param context ASN翻译上下文功能
     * @throws VMFException VMF 异常功能
     */
    @Override
    public void encode(final Port mo, final AsnEmlEntityInvResInfo asn, final IAsnTranslationContext context)
        throws VMFException
    {
        // With either side missing, nothing is written, not even the device name.
        if (null == mo || null == asn)
        {
            return;
        }

        // Any non-null value must be a String, since the cast below throws otherwise; an absent
        // property gives "--".
        Object devName = context.getProperty("devTypeName");
        if (null == devName)
        {
            asn.strDevName = "--".getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            asn.strDevName = ((String)devName).getBytes(StandardCharsets.UTF_8);
        }

        
        fillHardVersion(mo, asn);
        fillPortFdn(mo, asn);
        fillPortName(mo, asn);
        fillPortNum(mo, asn);
        // Runs switchOperStatus, the only step here that changes the port itself.
        fillPortStatus(mo, asn);
        fillPortTypeName(mo, asn);
        fillSerialNo(mo, asn);
        fillSoftVersion(mo, asn);
        fillSubSlotNum(mo, asn);
        fillMediumType(mo, asn);
        fillOpticalIsequipped(mo, asn);
        fillTransferMode(mo, asn);
        
    }

    /**
     * 解码.<br>
     *
     * @param asn Asn功能
     * @param mo MO功能
     * @param context ASN翻译上下文功能
     * @throws VMFException VMF 异常功能
     */
    @Override
    public void decode(final AsnEmlEntityInvResInfo asn, final Port mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // nothing to do;
    }

    /**
     * Returns the ASN record type that encode fills.
     */
    public Class<AsnEmlEntityInvResInfo> getAsnClass()
    {
        return AsnEmlEntityInvResInfo.class;
    }

    public Class<Port> getMoClass()
    {
        return Port.class;
    }

    /**
     * 功能描述：硬件版本.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillHardVersion(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String hardVersion = port.getHardwareVersion();

        // A null hardware version is written as an empty array, so the field is never left null.
        oEntityResInfo.strHardVersion =
            null == hardVersion ? "".getBytes(StandardCharsets.UTF_8) : hardVersion.getBytes(StandardCharsets.UTF_8);
    }

    private void fillMediumType(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // A null medium type is encoded as 0 rather than leaving the field unset.
        oEntityResInfo.iMediumType = port.getMediumType() == null ?
            BigInteger.valueOf(0L):
            BigInteger.valueOf(port.getMediumType());
    }

    private void fillOpticalIsequipped(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // A null optical-equipped flag is encoded as 0.
        oEntityResInfo.iOpticalIsEquipped = port.getOpticalIsEquipped() == null ?
            BigInteger.valueOf(0L):
            BigInteger.valueOf(port.getOpticalIsEquipped());
    }

    /**
     * 功能描述：端口FDN.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillPortFdn(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        oEntityResInfo.iDevID = BigInteger.valueOf(port.getDevID());
        // The port's chassis ID goes into the ASN frame-number field.
        oEntityResInfo.iFrameNum = BigInteger.valueOf(port.getChassisID());
        oEntityResInfo.iSlotNum = BigInteger.valueOf(port.getSlotID());
    }

    /**
     * 功能描述：端口名称.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillPortName(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // When the name is null, strDescr keeps whatever the ASN object already held, and only a
        // warning is logged.
        if (null == port || null == port.getName())
        {
            logger.warn("[fillPortName]port or port.getName() is null");
            return;
        }

        oEntityResInfo.strDescr = port.getName().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 功能描述：端口号.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillPortNum(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // The port number is taken from the port's position relative to its parent.
        oEntityResInfo.iPortNum = BigInteger.valueOf(port.getParentRelPosition());
    }

    /**
     * 功能描述：端口状态.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     * @throws VMFException VMF 异常功能
     */
    private void fillPortStatus(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
        throws VMFException
    {
        // 管理状态
        oEntityResInfo.iAdminStatus = BigInteger.valueOf(port.getAdminStatus());
        // 操作状态（可用，禁用，正在检测，测试）
        oEntityResInfo.iOperStatus = BigInteger.valueOf(switchOperStatus(port));
    }

    /**
     * 功能描述：端口类型名称.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillPortTypeName(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // Looks up the display name registered for this port type code; unmapped codes fall back
        // to "--".
        String portTypeName = InventoryTypeMappingCache.getTypeName(Port.class, port.getPortType());

        if (null != portTypeName)
        {
            oEntityResInfo.strTypeName = portTypeName.getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            oEntityResInfo.strTypeName = "--".getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * 功能描述：序列号.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillSerialNo(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String serialNo = port.getHardwareVersion();

        oEntityResInfo.strSerialNo =
            null == serialNo ? "".getBytes(StandardCharsets.UTF_8) : serialNo.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 功能描述：软件版本.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillSoftVersion(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        String softVersion = port.getSoftwareVersion();

        // A null software version becomes an empty array.
        oEntityResInfo.strSoftVersion =
            null == softVersion ? "".getBytes(StandardCharsets.UTF_8) : softVersion.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 功能描述：子槽位号.<br>
     *
     * @param port 端口功能
     * @param oEntityResInfo 韧件资源信息功能
     */
    private void fillSubSlotNum(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        oEntityResInfo.iSubSlotNum = BigInteger.valueOf(port.getSubSlotID());
    }
    
    private void fillTransferMode(final Port port, final AsnEmlEntityInvResInfo oEntityResInfo)
    {
        // A null transfer mode is encoded as Port.OPT_TRANS_MODE_ENUM.UNKNOWN instead of 0.
        oEntityResInfo.iTransferMode = port.getOptTransMode() == null ?
            BigInteger.valueOf(Port.OPT_TRANS_MODE_ENUM.UNKNOWN):
            BigInteger.valueOf(port.getOptTransMode());
    }
    

    /**
     * 功能描述：操作状态转换.<br>
     *
     * @param port 端口功能
     * @return int 操作状态
     * @throws VMFException VMF 异常功能
     */
    private int switchOperStatus(final Port port)
        throws VMFException
    {
        // With no status, 1 is returned and the port is left unchanged.
        if (null == port || null == port.getOperStatus())
        {
            logger.warn("port or port.getOperStatus() is null at switchOperStatus function.");

            return 1;
        }

        // Maps status codes: 2 becomes 19 and 3 becomes 20. Any other code, for example 1, is
        // returned as it is. Comparing through Integer.equals avoids unboxing.
        if (Integer.valueOf(2).equals(port.getOperStatus()))
        {
            // The mapped value is stored in the port. A second encode of the same port therefore
            // reads 19 and returns it unchanged.
            port.setOperStatus(19);
        }
        else if (Integer.valueOf(3).equals(port.getOperStatus()))
        {
            port.setOperStatus(20);
        }

        return port.getOperStatus();
    }
}
