/*
 * Stores common problems in the local database through the DAO of the XfDB singleton. save
 * replaces the stored set with a tree of problems flattened into rows.
 */
package net.belmevel.sdk.model;

import java.util.List;

import net.belmevel.sdk.entity.CommonProblem;
import net.belmevel.sdk.room.XfDB;

public class CommonProblemModel extends _Model {

    private static final String TAG = "CommonProblemModel";
    public boolean add(CommonProblem entity) {
        XfDB.getInstance().commonProblemDao().insert(entity);
        return true;
    }

    public boolean deleteAll() {
        return XfDB.getInstance().commonProblemDao().deleteAll() > 0;
    }

    public CommonProblem getById(long id) {
        return XfDB.getInstance().commonProblemDao().getById(id);
    }

    public List<CommonProblem> listByParent(long parent) {
        return XfDB.getInstance().commonProblemDao().listByParent(parent);
    }

    public void save(List<CommonProblem> list) {
        // Old rows are cleared before inserting. The boolean from deleteAll is ignored because it
        // is false when the table was already empty.
        deleteAll();
        add(list);
    }

    public boolean update(CommonProblem entity) {
        XfDB.getInstance().commonProblemDao().update(entity);
        return true;
    }

    /**
     * Inserts depth-first, so each parent comes before its children; a null list at any level is
     * skipped.
     */
    private void add(List<CommonProblem> list) {
        if (list != null) {
            for (CommonProblem p : list) {
                this.add(p);
                if (p.hasChild) {
                    add(p.childs);
                }
            }
        }
    }
}
