package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User;

import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao.BaseDao;

/**
 * Data access for the stored User record.
 */
public interface UserDao extends BaseDao<User> {
    void deleteAll();

    /**
     * Returns one stored user.
     */
    User getUser();
}
