/*
 * Generic MyBatis DAO that runs statements through an injected SqlSessionTemplate. For find and
 * update it derives the statement id from the entity's simple class name; queryData runs a
 * caller-named statement.
 */
package com.telnonor.base.dao;

import java.io.Serializable;
import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 实体DAO基类：命名查询即映射文件中的语句；
 * update按实体主键执行映射语句 "update"+实体类名，findByObject执行 "find"+实体类名。
 */
public abstract class BaseModuleDao<T, K extends Serializable, R> {

	@Autowired
	private SqlSessionTemplate sqlSession;

	private final Class<T> entityClass;

	/**
	 * Only the entity class is stored; the key class and the result-size class are not kept.
	 */
	protected BaseModuleDao(Class<T> entityClass, Class<K> keyClass, Class<R> resultSizeClass) {
		this.entityClass = entityClass;
	}

	public List<T> findByObject(T example) throws Exception {
		// For an entity class named Member, the statement id is findMember, and the example object
		// is its parameter.
		return sqlSession.selectList("find" + entityClass.getSimpleName(), example);
	}

	public List<T> queryData(DataParam dataParam, String namedQuery) {
		return sqlSession.selectList(namedQuery, dataParam.getParams());
	}

	public T update(T entity) throws Exception {
		sqlSession.update("update" + entityClass.getSimpleName(), entity);
		// Returns the same instance that was passed in; the count of affected rows is discarded.
		return entity;
	}
}
