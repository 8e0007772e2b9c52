/*
 * Declares the callbacks an IBaseView screen must provide to receive a ProfitRepo result and a
 * list of ProfitRepoList.Data entries.
 */
package cn.miratix.app.ui.fourth.mvp.view;

import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.ProfitRepo;
import cn.miratix.app.bean.ProfitRepoList;

import java.util.List;

public interface ProfitRepoView  extends IBaseView{
    void setProfitRepo(ProfitRepo.DataResult dataResult);

    void setProfitList(List<ProfitRepoList.Data> list);
}
