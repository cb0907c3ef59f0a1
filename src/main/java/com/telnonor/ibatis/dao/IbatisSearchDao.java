/*
 * Runs MyBatis statements through a SqlSessionTemplate, resolving every statement id the same way
 * before use. An id found in the configuration is used as given; otherwise only the part after the
 * last dot is used.
 */
package com.telnonor.ibatis.dao;

import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 通用查询DAO，语句id即MyBatis映射文件中的id；
 * 带前缀的id（如 bizCommon.xxx）在映射中找不到时按最后一个'.'之后的部分执行。
 */
@Repository("ibatisSearchDao")
public class IbatisSearchDao {

	@Autowired
	private SqlSessionTemplate sqlSession;

	private String statement(String statementId) {
		if (sqlSession.getConfiguration().hasStatement(statementId)) {
			return statementId;
		}
		// For "bizCommon.xxx" this gives "xxx"; an id with no dot gives lastIndexOf -1, so the
		// whole id is kept.
		return statementId.substring(statementId.lastIndexOf('.') + 1);
	}

	public List<Object> queryForList(String statementId, Object param) {
		return sqlSession.selectList(statement(statementId), param);
	}

	public List<Object> queryList(String statementId, Object param) {
		// Same as queryForList under another name.
		return queryForList(statementId, param);
	}

	public <T> T queryForObject(String statementId, Object param) {
		return sqlSession.selectOne(statement(statementId), param);
	}

	public int queryCount(String statementId, Object param) {
		Number count = sqlSession.selectOne(statement(statementId), param);
		// The count statement must return a single number; a null result counts as 0 rather than
		// failing.
		return count == null ? 0 : count.intValue();
	}

	public int updateObject(String statementId, Object param) {
		return sqlSession.update(statement(statementId), param);
	}

	public Object insertObject(String statementId, Object param) {
		// Returns the Integer row count from insert, boxed as Object.
		return sqlSession.insert(statement(statementId), param);
	}
}
