/*
 * Builds one DAO per entity for a single session, each from its own clone of the master's
 * DaoConfig with the requested identity scope. Each DAO is registered under its entity class so
 * the session's generic entity calls find the right one. The getters return these same instances
 * for the life of the session.
 */
package com.evroren.greendao;

import com.ixvovex.common.data.ChapterData;
import com.ixvovex.common.data.ExamTable;
import com.ixvovex.common.data.OptionTable;
import com.ixvovex.common.data.ProblemTable;
import com.ixvovex.common.data.SectionTable;
import com.ixvovex.common.data.UserData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO of each entity, sharing one database and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDataDao userDataDao;
    private final ProblemTableDao problemTableDao;
    private final ExamTableDao examTableDao;
    private final SectionTableDao sectionTableDao;
    private final ChapterDataDao chapterDataDao;
    private final OptionTableDao optionTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userDataDao = new UserDataDao(config(daoConfigMap, UserDataDao.class, type), this);
        problemTableDao = new ProblemTableDao(config(daoConfigMap, ProblemTableDao.class, type), this);
        examTableDao = new ExamTableDao(config(daoConfigMap, ExamTableDao.class, type), this);
        sectionTableDao = new SectionTableDao(config(daoConfigMap, SectionTableDao.class, type), this);
        chapterDataDao = new ChapterDataDao(config(daoConfigMap, ChapterDataDao.class, type), this);
        optionTableDao = new OptionTableDao(config(daoConfigMap, OptionTableDao.class, type), this);

        // Keys are entity classes, so each entity type maps to exactly one DAO here; the six calls
        // match the six DAOs created above.
        registerDao(UserData.class, userDataDao);
        registerDao(ProblemTable.class, problemTableDao);
        registerDao(ExamTable.class, examTableDao);
        registerDao(SectionTable.class, sectionTableDao);
        registerDao(ChapterData.class, chapterDataDao);
        registerDao(OptionTable.class, optionTableDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning keeps the identity scope per session, so two sessions do not share cached
        // entities through the master's config. The DAO class must be registered in DaoMaster, or
        // get returns null and clone throws.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // With IdentityScopeType.None no cache is created, so each load builds a new object.
        config.initIdentityScope(type);
        return config;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public ProblemTableDao getProblemTableDao() {
        return problemTableDao;
    }

    public ExamTableDao getExamTableDao() {
        return examTableDao;
    }

    public SectionTableDao getSectionTableDao() {
        return sectionTableDao;
    }

    public ChapterDataDao getChapterDataDao() {
        return chapterDataDao;
    }

    public OptionTableDao getOptionTableDao() {
        return optionTableDao;
    }
}
