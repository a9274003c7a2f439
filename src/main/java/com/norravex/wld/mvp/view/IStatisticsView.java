/*
 * A single callback delivering a StatisticsResponse; no failure callback is declared.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.StatisticsResponse;

public interface IStatisticsView {
    void succesStatistics(StatisticsResponse statisticsResponse);
}
