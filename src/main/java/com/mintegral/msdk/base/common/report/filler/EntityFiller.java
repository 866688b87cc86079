/*
 * Wraps one EntityInfo and stamps it at construction with the current network type, network name
 * and connection type. Callers can then set further fields and insert the entity through EntityDao
 * with save. Every setter and save does nothing when the wrapped entity is null. The context comes
 * from SdkController, and the DbHelperFactory is fetched once in the constructor for later use by
 * save.
 */
package com.mintegral.msdk.base.common.report.filler;

import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.base.cache.DbHelperFactory;
import com.mintegral.msdk.base.cache.EntityDao;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.EntityInfo;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.NetworkUtils;

/**
 * 为实体填充网络信息并保存
 */
public final class EntityFiller {
    private Context context;
    private EntityInfo entity;
    private DbHelperFactory dbHelper = null;

    public EntityFiller(EntityInfo entity) {
        this.entity = entity;
        this.context = SdkController.getInstance().getContext();
        this.dbHelper = DbHelperFactory.getInstance(this.context);
        // The network fields are set only when both the entity and the context are non-null.
        // Otherwise they keep whatever values the entity already held.
        if (this.entity != null) {
            if (this.context != null) {
                // The type is read once and reused, so the stored name always describes the same
                // type value that was stored.
                int type = DeviceUtils.getNetworkType(this.context);
                this.entity.setNetworkType(type);
                this.entity.setNetworkName(DeviceUtils.getNetworkName(this.context, type));
                // Connection type 1 is set when NetworkUtils.isWifi reports true, and any other
                // result gets 2.
                if (NetworkUtils.isWifi(this.context)) {
                    this.entity.setConnectionType(1);
                    return;
                }
                this.entity.setConnectionType(2);
            }
        }
    }

    public final void setStatus(int status) {
        if (this.entity != null) {
            this.entity.setStatus(status);
        }
    }

    public final void setCount(int count) {
        if (this.entity != null) {
            this.entity.setCount(count);
        }
    }

    public final void save() {
        if (this.entity != null) {
            EntityDao.getInstance(this.dbHelper).insert(this.entity);
        }
    }

    public final void setId(String id) {
        // An empty or null id is ignored, keeping whatever id the entity already had.
        if (!TextUtils.isEmpty(id) && this.entity != null) {
            this.entity.setId(id);
        }
    }

    public final void setName(String name) {
        if (this.entity != null) {
            this.entity.setName(name);
        }
    }

    public final void setPriority(int priority) {
        if (this.entity != null) {
            this.entity.setPriority(priority);
        }
    }
}
