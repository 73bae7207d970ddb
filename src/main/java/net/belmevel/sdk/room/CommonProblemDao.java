/*
 * Room access to the CommonProblem table: fetch by id, insert, update, wipe all rows, and list the
 * children of a parent id.
 */
package net.belmevel.sdk.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import net.belmevel.sdk.entity.CommonProblem;

@Dao
public interface CommonProblemDao {
    @Query("SELECT * FROM CommonProblem " +
            "WHERE id=:id " +
            "LIMIT 1")
    CommonProblem getById(long id);

    /**
     * Has no conflict strategy, so inserting an id that already exists fails.
     */
    @Insert
    void insert(CommonProblem commonProblem);


    @Update
    int update(CommonProblem commonProblem);

    @Query("DELETE FROM CommonProblem")
    int deleteAll();

    @Query("SELECT * FROM CommonProblem " +
            "WHERE parent_id=:parentId")
    List<CommonProblem> listByParent(long parentId);

}
