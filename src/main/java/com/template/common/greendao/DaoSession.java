package com.template.common.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.template.common.data.db.Like;
import com.template.common.data.db.Message;
import com.template.common.data.db.Recycle;
import com.template.common.data.db.SearchHistory;
import com.template.common.data.db.User;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig likeDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig recycleDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig userDaoConfig;

    private final LikeDao likeDao;
    private final MessageDao messageDao;
    private final RecycleDao recycleDao;
    private final SearchHistoryDao searchHistoryDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        likeDaoConfig = daoConfigMap.get(LikeDao.class).clone();
        likeDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        recycleDaoConfig = daoConfigMap.get(RecycleDao.class).clone();
        recycleDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        likeDao = new LikeDao(likeDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        recycleDao = new RecycleDao(recycleDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(Like.class, likeDao);
        registerDao(Message.class, messageDao);
        registerDao(Recycle.class, recycleDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(User.class, userDao);
    }

    public LikeDao getLikeDao() {
        return likeDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public RecycleDao getRecycleDao() {
        return recycleDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
