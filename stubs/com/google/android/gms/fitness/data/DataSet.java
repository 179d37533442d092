// Stand-in for Google Fit's DataSet: the data points of one source.
package com.google.android.gms.fitness.data;

public final class DataSet {
    private final DataSource dataSource;

    private DataSet(DataSource dataSource) { this.dataSource = dataSource; }

    public static DataSet create(DataSource dataSource) { return new DataSet(dataSource); }

    public DataSource getDataSource() { return dataSource; }
}
