/*
 * Keeps a singleton map from fault ID to refresh settings, filled from a properties file by
 * initConfigDate and read by getUpdateTypeByFaultID. Until initConfigDate has run, or when the
 * file is missing or unreadable, every lookup returns null. The map is concurrent, so lookups can
 * run while a load is in progress.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 库存配置：告警ID对应的库存刷新方式.<br>
 * 配置文件 conf/inventoryfaultconfig.properties 每行为 告警ID=告警时的刷新方式,恢复时的刷新方式,延迟同步时间，
 * 例如 1234=4,4,0；刷新方式见 InventoryFaultListener 的 *_TYPE。没有配置的告警按 DEFAULT_TYPE 处理。
 */
public final class InventoryConfigMgr
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InventoryConfigMgr.class);

    /**
     * The path is fixed when the class loads, from the application path.
     */
    private static final String CONFIG_FILE = ProcessInfoHelper.APP_PATH + File.separator + "conf" + File.separator
        + "inventoryfaultconfig.properties";

    private static final InventoryConfigMgr INSTANCE = new InventoryConfigMgr();

    /** 告警ID -> ((告警时刷新方式, 恢复时刷新方式), 延迟同步时间) */
    private final Map<Integer, Pair<Pair<Integer, Integer>, Integer>> faultUpdateTypes = new ConcurrentHashMap<>();

    private InventoryConfigMgr()
    {
    }

    public static InventoryConfigMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * 读取配置文件；文件不存在时没有任何告警配置
     */
    public void initConfigDate()
    {
        File file = new File(CONFIG_FILE);
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile())
        {
            LOGGER.info("no inventory fault configuration {}", CONFIG_FILE);
            return;
        }
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(file.toPath()))
        {
            props.load(in);
        }
        catch (IOException e)
        {
            LOGGER.error("read inventory fault configuration failed", e);
            // A read failure adds nothing. Entries from an earlier successful call stay in place,
            // because keys are only ever added or overwritten, never removed.
            return;
        }
        for (String faultID : props.stringPropertyNames())
        {
            String[] values = props.getProperty(faultID).split(",");
            try
            {
                // Keys and values are trimmed. Fewer than three values throws
                // ArrayIndexOutOfBoundsException, and any values after the third are ignored.
                faultUpdateTypes.put(Integer.valueOf(faultID.trim()), new Pair<>(
                    new Pair<>(Integer.valueOf(values[0].trim()), Integer.valueOf(values[1].trim())),
                    Integer.valueOf(values[2].trim())));
            }
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
            {
                // Only the bad line is skipped, and the remaining lines still load.
                LOGGER.error("invalid inventory fault configuration {}={}", faultID, props.getProperty(faultID));
            }
        }
    }

    /**
     * 告警ID的刷新方式，没有配置时为null
     */
    public Pair<Pair<Integer, Integer>, Integer> getUpdateTypeByFaultID(int faultID)
    {
        return faultUpdateTypes.get(faultID);
    }
}
