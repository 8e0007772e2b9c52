package cn.miratix.app.bean;

import java.io.Serializable;

/**
 * 银行项目列表
 * 用于存储银行列表数据
 */

public class BankPlanList implements Serializable {
    /**
     * Every field is a nullable string, including money, counts and dates; convert before doing
     * arithmetic or ordering.
     */
    public String tmb_account;//卡号
    public String tmb_branch_name;//银行名称

    public String tmrp_id;
    public String complete_money;//已还金额
    public String wait_money;//待还金额
    public String money;//总金额
    public String startDate;//开始时间
    public String endDate;//结束时间
    public String tmrp_status;
    /**
     * Counts are text too; Integer.parseInt throws on null or empty values.
     */
    public String failCount;//失败次数
    public String consumer_ip;//操作人ip
    public String tmrp_member_id;
    public String tmrp_bank_id;
    public String tmrp_plan_number;
    public String completeCount;//完成次数
    public String cancelCount;//撤销笔数
    public String tmrp_add_date;
    public String tmrp_reimbursement_money;//应还金额
    public String tmrp_reimbursement_count;//应还次数
    public String tmrp_start_date;//开始还卡日期
    public String tmrp_end_date;//结束还卡日期
    public String tmrp_channel;//通道
    public String addDate;
    public String addTime;
    public String tmrp_province;//省
    public String tmrp_city;//市
}
