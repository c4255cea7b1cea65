/*
 * Keeps user notes intact across a full sync of the AAA feature, which covers User,
 * LctUserInterface and AliveUserQry objects. Before the sync, fullSyncPreProcess copies the
 * non-empty notes of every changed User into the userNoteMap field. After the sync, fullSyncPost
 * marks the "notes" attribute as modified on each changed User found in that map, inside one
 * transaction. The pre-process step must run before the post step: until it does, the map is null
 * and nothing is written back.
 */
package com.huawei.trans.security.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.AliveUserQry;
import com.huawei.vmf.adapter.fservice.aaa.model.LctUserInterface;
import com.huawei.vmf.adapter.fservice.aaa.model.User;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class AaaUserInfoSyncHandler extends AbstractFeatureSyncHandler
{
    /**
     * A LinkedHashSet keeps the order User, LctUserInterface, AliveUserQry, and getTopMoClasses
     * returns this same set rather than a copy.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes;

    /**
     * Shared between the two sync phases: filled by fullSyncPreProcess and read by
     * updateMONoteInfo, which treats a null map the same as an empty one.
     */
    private Map<VmfMO, String> userNoteMap = null;

    public AaaUserInfoSyncHandler()
    {
        moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
        moTypes.add(User.class);
        moTypes.add(LctUserInterface.class);
        moTypes.add(AliveUserQry.class);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.AAA;
    }

    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException
    {
        super.fullSyncPreProcess(translationContext);
        // The notes are captured after the parent pre-process has run, from the User change record
        // of the same transaction context.
        userNoteMap = getUserNoteMap(translationContext.getContext());
    }

    @Override
    protected void fullSyncPost(int ret, Context ctx)
    {
        super.fullSyncPost(ret, ctx);
        // The write-back runs after the parent post step whatever the value of ret.
        updateMONoteInfo(ctx);
    }

    /**
     * 获取上下文中用户的备注信息
     * @param ctx 上下文
     * @return 用户备注信息的key-value对, key是用户MO, value是用户备注信息
     */
    private Map<VmfMO, String> getUserNoteMap(Context ctx)
    {
        Map<VmfMO, String> userNoteMap = new HashMap<VmfMO, String>();

        IMOChangeRecord<User> moRecord = ctx.getChangeRecord(User.class);
        Set<User> users = moRecord.getAllChanges();
        if (!CollectionUtils.isEmpty(users))
        {
            for (User user : users)
            {
                // Users whose notes are null or "" are left out, so every value in the map is a
                // non-empty string.
                if ((null != user.getNotes()) && !("".equals(user.getNotes())))
                {
                    userNoteMap.put(user, user.getNotes());
                }
            }
        }

        return userNoteMap;
    }

    /**
     * 用户备注信息回写
     * @param ctx context
     */
    private void updateMONoteInfo(Context ctx)
    {
        // A null or empty map skips everything, so no transaction is opened when no user had
        // notes.
        if (!CollectionUtils.isEmpty(userNoteMap))
        {
            IMOChangeRecord<User> moRecord = ctx.getChangeRecord(User.class);
            Set<User> users = moRecord.getAllChanges();
            if (!CollectionUtils.isEmpty(users))
            {
                ctx.beginTransaction();
                for (User user : users)
                {
                    // The HashMap lookup matches on User equals and hashCode, so a user from the
                    // post-sync record is found when it equals an MO captured before the sync.
                    if (null != userNoteMap.get(user))
                    {
                        // Only the "notes" attribute is named in the modify record, not the whole
                        // user.
                        moRecord.addModify(user, Arrays.asList(new String[]{"notes"}));
                    }
                }
                ctx.endTransaction();
            }
        }
    }

}
