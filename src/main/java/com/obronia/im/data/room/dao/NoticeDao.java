/*
 * Shared insert methods for notice DAOs. REPLACE overwrites a row whose primary key already
 * exists, and single and list inserts behave the same way.
 */
package com.obronia.im.data.room.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

public interface NoticeDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(T notice);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNoticeList(List<T> data);
}
