package com.fentario.ilias.models;

import android.content.Context;

import app.cache.DatabaseSession;
import app.cache.GeneralInfoDao;
import app.cache.LineDao;
import app.cache.PlanInfoDao;
import app.cache.ProfileInfoDao;
import app.cache.ThresholdsRepository;
import app.cache.UsageRepository;

import app.database.dao.SchemaCallback;

import i1.b_2;
import i1.z_2;

import geometry.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.c_2;

/**
 * Each DAO is created lazily at most once per database instance, using double-checked locking on
 * this.
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    public volatile GeneralInfoDao generalInfoDao;
    public static final int INITIAL_VALUE = 0;
    public volatile PlanInfoDao planInfoDao;
    public volatile LineDao optionsAndServicesDao;
    public volatile ProfileInfoDao profileInfoDao;
    public volatile ThresholdsRepository thresholdsDao;
    public volatile UsageRepository usageItemDao;
    public volatile DatabaseSession voiceMailMessageDao;

    @Override
    public final i1.m_2 f() {
        // No shadow tables and no views, so both maps stay empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
        // These are the tables watched for change notifications. A table added to the schema must
        // also be added here, or observers of it are never notified.
        String[] strArray = new String[7];
        strArray[0] = "GeneralInfoRoom";
        strArray[1] = "OptionsAndServicesRoom";
        strArray[2] = "PlanInfoRoom";
        strArray[3] = "ProfileInfoRoom";
        strArray[4] = "ThresholdsRoom";
        strArray[5] = "UsageItemRoom";
        strArray[6] = "VoiceMailMessageRoom";
        return new i1.m_2(this, shadowTablesMap, viewTablesMap, strArray);
    }

    @Override
    public final n1.e_2 g(b_2 config) {
        z_2 callback = new z_2(config,
                new SchemaCallback(this, 2, 1),
                "3e9c0a276b4ccfca6ec855bac42827da",
                "e2f2f615b64dab4e1832ea5d57a1fb1c");
        Context context = config.a;
        i6.b_2.k("context", context);
        c_2 databaseConfig = new c_2(context, config.b, callback);
        return ((p7.e_2) config.c).f(databaseConfig);
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared, so schema changes rely on whatever the builder
        // configures.
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set j() {
        // Empty: no auto-migration specs are required, which is consistent with h returning none.
        return new HashSet();
    }

    @Override
    public final Map k() {
        // Every DAO maps to an empty list. A DAO added to CacheDatabase needs an entry here as
        // well.
        HashMap<Class<? extends Object>, List<? extends Class<? extends Object>>> map = new HashMap<>();
        map.put(GeneralInfoDao.class, Collections.emptyList());
        map.put(LineDao.class, Collections.emptyList());
        map.put(PlanInfoDao.class, Collections.emptyList());
        map.put(ProfileInfoDao.class, Collections.emptyList());
        map.put(ThresholdsRepository.class, Collections.emptyList());
        map.put(UsageRepository.class, Collections.emptyList());
        map.put(DatabaseSession.class, Collections.emptyList());
        return map;
    }

    @Override
    public final GeneralInfoDao getGeneralInfoDao() {
        // This lock-free fast path is valid only because the field is volatile, which guarantees a
        // reader never sees a partly constructed DAO.
        if (generalInfoDao != null) {
            return generalInfoDao;
        }
        // The check is repeated under the lock, so two threads racing past the first check still
        // create only one DAO.
        synchronized (this) {
            if (generalInfoDao == null) {
                generalInfoDao = new GeneralInfoDao(this);
            }
            return generalInfoDao;
        }
    }

    @Override
    public final LineDao getOptionsAndServicesDao() {
        if (optionsAndServicesDao != null) {
            return optionsAndServicesDao;
        }
        synchronized (this) {
            if (optionsAndServicesDao == null) {
                optionsAndServicesDao = new LineDao(this);
            }
            return optionsAndServicesDao;
        }
    }

    @Override
    public final PlanInfoDao getPlanInfoDao() {
        if (planInfoDao != null) {
            return planInfoDao;
        }
        synchronized (this) {
            if (planInfoDao == null) {
                planInfoDao = new PlanInfoDao(this);
            }
            return planInfoDao;
        }
    }

    @Override
    public final ProfileInfoDao getProfileInfoDao() {
        if (profileInfoDao != null) {
            return profileInfoDao;
        }
        synchronized (this) {
            if (profileInfoDao == null) {
                profileInfoDao = new ProfileInfoDao(this);
            }
            return profileInfoDao;
        }
    }

    @Override
    public final ThresholdsRepository getThresholdsDao() {
        if (thresholdsDao != null) {
            return thresholdsDao;
        }
        synchronized (this) {
            if (thresholdsDao == null) {
                thresholdsDao = new ThresholdsRepository(this);
            }
            return thresholdsDao;
        }
    }

    @Override
    public final UsageRepository getUsageItemDao() {
        if (usageItemDao != null) {
            return usageItemDao;
        }
        synchronized (this) {
            if (usageItemDao == null) {
                usageItemDao = new UsageRepository(this);
            }
            return usageItemDao;
        }
    }

    @Override
    public final DatabaseSession getVoiceMailMessageDao() {
        if (voiceMailMessageDao != null) {
            return voiceMailMessageDao;
        }
        synchronized (this) {
            if (voiceMailMessageDao == null) {
                voiceMailMessageDao = new DatabaseSession(this);
            }
            return voiceMailMessageDao;
        }
    }
}
