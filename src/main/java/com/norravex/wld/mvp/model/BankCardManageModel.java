/*
 * Loads the bank card list page by page and deletes a card, reporting to a list view that moves
 * between loading, error, empty and data states. getBankCardList keeps its paging state across
 * calls, so one instance serves one list. It shows the loading state only before any data has
 * arrived and clears the refresh indicator after every request ends. deleteBankCard does not touch
 * that state. test runs the same paging logic over an observable that the caller supplies.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.IBaseListView;
import com.norravex.wld.beans.request.DeleteBankCardRequest;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IBankCardManageView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;
import com.norravex.wld.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the card list 20 items at a time. page holds the next page number to request, starting
 * at 1. isFirst stays true until a non-empty page arrives, and it decides whether a failure shows
 * a full-screen state or only ends load-more.
 */
public class BankCardManageModel {
    private int page=1;
    private boolean isFirst=true;
    /**
     * Query parameters reused by every request. The constructor fills the fixed entries once, and
     * each load only overwrites "page". Example: after a full first page, the second load-more
     * sends type 1, state 1, size 20 and page 3.
     */
    Map<String, String> parmsMap =new HashMap<>();


    /**
     * The size sent here is the page length that getBankCardList compares each reply against. The
     * two must stay equal, or a full page looks short and paging stops early.
     */
    public BankCardManageModel(){
        parmsMap.put("type","1");
        parmsMap.put("state","1");
        parmsMap.put("size","20");
    }

    /**
     * isPull true restarts at page 1 for a refresh. False asks for the page after the last full
     * one. The result goes to loadData when page is 1 and to loadMoreData otherwise.
     */
    public void getBankCardList(BaseActivity activity, boolean isPull,final IBankCardManageView listener){
        if (isPull){
            page=1;
        }
        // Updated before bankCardList is called, so the map carries the page number this call asks
        // for.
        parmsMap.put("page",page+"");
        RetrofitHelper.getBankApi()
                .bankCardList(parmsMap)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The subscribeOn(mainThread) placed after this step makes setLoading run on
                    // the main thread, while the earlier subscribeOn(io) still carries the network
                    // call. Only the first load shows the full loading state; later loads rely on
                    // the list's own indicators.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (isFirst){
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate runs after onNext and completion, or after the error,
                        // have been handled, so dismissRefresh follows every data, empty or error
                        // callback.
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<BankCardResponse>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        // Only isFirst is checked here, not isPull. Once any page has loaded, a
                        // failed refresh only ends the load-more indicator and the existing rows
                        // stay.
                        if (isFirst){
                            listener.setError(msg);
                        }else{
                            listener.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<BankCardResponse>> listBaseResponse) {
                        if (listBaseResponse.isStatus()){
                            if (listBaseResponse.getData()!=null&&listBaseResponse.getData().size()>0){
                                isFirst=false;
                                // page still holds the page just requested. It only moves on
                                // after a full page.
                                if (page==1){
                                    listener.loadData(listBaseResponse.getData());
                                }else{
                                    listener.loadMoreData(listBaseResponse.getData());
                                }
                                // A short page ends paging. Example: 45 cards arrive as 20, 20 and
                                // 5; the third page calls loadNoMore and page stays at 3. With
                                // exactly 40 cards, page 3 comes back empty and the else branch
                                // ends paging.
                                if (listBaseResponse.getData().size()<Constant.DEFUALT_SIZE){
                                    listener.loadNoMore(true);
                                }else{
                                    page++;
                                    listener.loadMoreComplete();
                                }

                            }else{
                                // With boolean operands, | evaluates both sides and gives the same
                                // result as ||. An empty answer to the first load or to a refresh
                                // shows the empty state, while an empty later page only ends
                                // load-more. Either way, loadNoMore(true) follows.
                                if (isFirst|isPull){
                                    listener.setNodata();
                                }else{
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else{
                            // A false status follows the same rule as an empty page. It shows the
                            // server message as the error state and also as a toast.
                            if (isFirst|isPull){
                                listener.setError(listBaseResponse.getMessage());
                            }else{
                                listener.loadMoreComplete();
                            }
                            ToastUtils.shortToast(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes by sending the card id with the fixed state value 3. The list is not reloaded here,
     * and page and isFirst keep their values.
     */
    public void deleteBankCard(BaseActivity activity, String cardId, final IBankCardManageView listener) {
        DeleteBankCardRequest request =new DeleteBankCardRequest();
        request.setId(cardId);
        request.setState(3);
        RetrofitHelper.getBankApi()
                .deleteBankCard(request)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Status alone picks succesDelete, or failedDelete with the server
                        // message.
                        if (baseResponse.isStatus()){
                            listener.succesDelete();
                        }else{
                            listener.failedDelete(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * This applies the same paging rules as getBankCardList and shares its page and isFirst
     * fields. Using both on one instance mixes their page numbers.
     */
    public void test(BaseActivity activity, Observable<BaseResponse<List<BankCardResponse>>> observable, boolean isPull, final IBaseListView listener){
        if (isPull){
            page=1;
        }
        parmsMap.put("page",page+"");
        // isFirst is read when test is called and passed by value, so applySchedulers sees the
        // state from before this response arrives.
        observable.compose(RxUtils.applySchedulers(activity,listener,isFirst))
                .subscribe(new ErrorSubscribe<BaseResponse<List<BankCardResponse>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        if (isFirst){
                            listener.setError(msg);
                        }else{
                            listener.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<BankCardResponse>> listBaseResponse) {
                        // Same branching as the onNext in getBankCardList, with the same page
                        // advance and the same short-page stop against Constant.DEFUALT_SIZE.
                        if (listBaseResponse.isStatus()){
                            if (listBaseResponse.getData()!=null&&listBaseResponse.getData().size()>0){
                                isFirst=false;
                                if (page==1){
                                    listener.loadData(listBaseResponse.getData());
                                }else{
                                    listener.loadMoreData(listBaseResponse.getData());
                                }
                                if (listBaseResponse.getData().size()<Constant.DEFUALT_SIZE){
                                    listener.loadNoMore(true);
                                }else{
                                    page++;
                                    listener.loadMoreComplete();
                                }

                            }else{
                                if (isFirst|isPull){
                                    listener.setNodata();
                                }else{
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else{
                            if (isFirst|isPull){
                                listener.setError(listBaseResponse.getMessage());
                            }else{
                                listener.loadMoreComplete();
                            }
                            ToastUtils.shortToast(listBaseResponse.getMessage());
                        }
                    }
                });
    }
}
