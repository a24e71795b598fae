/*
 * Lists the user's messages and deletes the checked ones. onCreate feeds the cached list and then
 * the server list into show(), which replaces msgs and the list adapter on every emission.
 * delete() maps checked rows back to msgs by position, sends a single or batch delete, and then
 * reloads from the server through show(). msgs and the adapter rows must stay in the same order,
 * because deletion relies on matching positions.
 */
package com.fennonor.car.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalbetia.rkserverapi.RKServices;
import com.dalbetia.rkserverapi.common.DataSource;
import com.dalbetia.rkserverapi.po.MsgDb;
import com.dalbetia.rkserverapi.resp.BaseResp;
import com.dalbetia.rkserverapi.resp.MsgResp;
import com.dalbetia.rkserverapi.service.UserService;
import com.fennonor.car.R;
import com.fennonor.car.WisdomFennonorApplication;
import com.fennonor.car.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的消息：先显示缓存的消息，再显示服务器的；勾选一条或多条后删除。
 */
public class UserMsgActivity extends BaseActivity {

    private final UserService userService = RKServices.getUserService();

    private ListView list;

    /**
     * Backing data for the rows currently shown; row i of the list is msgs.get(i).
     */
    private List<MsgDb> msgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        list = (ListView) findViewById(R.id.list);
        findViewById(R.id.delete).setOnClickListener(v -> delete());
        // 消息已读
        WisdomFennonorApplication.getBadgeBus(this).setCount(0);
        // concat subscribes to the server request only after the cache source completes, so cached
        // messages appear first and are then replaced by the server list.
        show(Observable.concat(userService.getMessage(this, DataSource.CACHE), userService.getMessage(this, DataSource.SERVER)));
    }

    private void show(Observable<MsgResp> messages) {
        addSub(messages.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgResp -> {
                    // Each emission replaces msgs and the adapter together, which keeps positions
                    // in the list aligned with msgs.
                    msgs = msgResp.getList();
                    List<String> rows = new ArrayList<>();
                    for (MsgDb msg : msgs) {
                        rows.add(msg.getTitle() + "\n" + msg.getContent() + "\n" + msg.getCreateTime());
                    }
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
                }, e -> ToastUtil.showInfoToast(this, getString(R.string.net_exception), ToastUtil.Position.TOP)));
    }

    private void delete() {
        List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        // The loop runs over msgs, so every checked position maps to an existing message. For
        // example, rows 0 and 2 checked out of three give the ids of msgs 0 and 2.
        for (int i = 0; i < msgs.size(); i++) {
            if (checked.get(i)) {
                ids.add(msgs.get(i).getId());
            }
        }
        // With nothing checked, no request is sent and the list stays as it is.
        if (ids.isEmpty()) {
            return;
        }
        // One id uses the single delete call; two or more use the batch call.
        Observable<BaseResp> deleted = ids.size() == 1 ? userService.deleteUserMsg(this, ids.get(0))
                : userService.deleteBatchUserMsg(this, ids);
        // After the delete response, the list is fetched from the server only and not from the
        // cache, so the rows reflect the deletion. A failure in either step shows the network
        // toast.
        show(deleted.flatMap(resp -> userService.getMessage(this, DataSource.SERVER)));
    }
}
